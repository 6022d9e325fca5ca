/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a resource collection as XML.
 */
public final class ResourceCollectionSerializer
{
    private ResourceCollectionSerializer()
    {
    }

    /**
     * Writes the collection as UTF-8 XML: a ResourceCollection root with its timestamp, holding a
     * Resource element of each resource with its Property elements.
     *
     * @param collection the collection
     * @return the XML
     * @throws ResourceCollectionException GENERIC_FAILED when the XML cannot be written
     */
    public static byte[] serialize(ResourceCollection collection) throws ResourceCollectionException
    {
        try
        {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement("ResourceCollection");
            root.setAttribute("timestamp", collection.timestamp.toInstant().toString());
            document.appendChild(root);
            for (ResourceCollection.Resource resource : collection.resources)
            {
                Element element = document.createElement("Resource");
                element.setAttribute("class", resource.type());
                root.appendChild(element);
                for (Map.Entry<String, String> property : resource.properties().entrySet())
                {
                    Element child = document.createElement("Property");
                    child.setAttribute("name", property.getKey());
                    child.setAttribute("value", property.getValue());
                    element.appendChild(child);
                }
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(out));
            return(out.toByteArray());
        }
        catch (Exception e)
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.GENERIC_FAILED,
                                                  new Object[] {e.getMessage()}, e));
        }
    }
}
