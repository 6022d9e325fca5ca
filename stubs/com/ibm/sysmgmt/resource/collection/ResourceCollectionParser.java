/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads criteria XML: a criteria root holding collect elements of class OperatingSystem, or of
 * class File with the path of a folder.
 */
public final class ResourceCollectionParser
{
    private ResourceCollectionParser()
    {
    }

    /**
     * Parses and checks criteria XML.
     *
     * @param criteria the criteria XML
     * @return the criteria, with no id
     * @throws ResourceCollectionException CRITERIA_NOT_VALID when the XML is not valid criteria
     */
    public static ResourceCollectionCriteria parseResourceCollectionCriteria(byte[] criteria)
            throws ResourceCollectionException
    {
        parseCollects(criteria);
        return(new ResourceCollectionCriteria(new String(criteria, StandardCharsets.UTF_8), null));
    }

    /**
     * Parses criteria XML into its collect elements.
     */
    static List<Element> parseCollects(byte[] criteria) throws ResourceCollectionException
    {
        Element root;
        try
        {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(criteria)).getDocumentElement();
        }
        catch (Exception e)
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.CRITERIA_NOT_VALID,
                                                  new Object[] {e.getMessage()}, e));
        }
        if (!root.getTagName().equals("criteria"))
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.CRITERIA_NOT_VALID,
                                                  new Object[] {"root element " + root.getTagName()}, null));
        }

        List<Element> collects = new ArrayList<>();
        NodeList nodes = root.getElementsByTagName("collect");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element collect = (Element)nodes.item(i);
            String type = collect.getAttribute("class");
            if (!type.equals("OperatingSystem") && !type.equals("File"))
            {
                throw(new ResourceCollectionException(ResourceCollectionMessage.CRITERIA_NOT_VALID,
                                                      new Object[] {"unknown class " + type}, null));
            }
            collects.add(collect);
        }
        return(collects);
    }
}
