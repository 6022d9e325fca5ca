/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The resources collected for one criteria, and the time of their collection.
 */
public class ResourceCollection
{
    /**
     * One resource: its class and its properties in order.
     */
    record Resource(String type, Map<String, String> properties)
    {
    }

    /**
     * The last collection of each criteria text, for the refresh age.
     */
    private static final Map<String, ResourceCollection> collected = new HashMap<>();

    final Date timestamp = new Date();
    final List<Resource> resources = new ArrayList<>();

    private ResourceCollection()
    {
    }

    /**
     * Returns the time of collection.
     *
     * @return the time of collection
     */
    public Date getTimestamp()
    {
        return(timestamp);
    }

    /**
     * Collects the resources that the scope's criteria name; this is the work of
     * client.ResourceCollectionService, which is in another package.
     *
     * @param scope the criteria and configuration
     * @return the collection, or the last one of the same criteria when it is younger than the
     *         refresh age
     * @throws ResourceCollectionException when the criteria are missing, not found or not valid,
     *         or a folder does not exist
     */
    public static synchronized ResourceCollection collect(ResourceCollectionScope scope)
            throws ResourceCollectionException
    {
        ResourceCollectionCriteria criteria = scope.criteria;
        if (criteria == null)
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.NULL_POINTER,
                                                  new Object[] {"criteria"}, null));
        }
        String definition = (criteria.definition != null) ? criteria.definition
                : readCriteria(scope.configInfo.properties.get("cisa_config_directory"), criteria.id);

        ResourceCollection last = collected.get(definition);
        if ((criteria.refreshAge != null) && (last != null) &&
            (System.currentTimeMillis() - last.timestamp.getTime() < criteria.refreshAge * 1000))
        {
            return(last);
        }

        ResourceCollection collection = new ResourceCollection();
        for (Element collect : ResourceCollectionParser.parseCollects(definition.getBytes(StandardCharsets.UTF_8)))
        {
            if (collect.getAttribute("class").equals("OperatingSystem"))
            {
                Map<String, String> os = new LinkedHashMap<>();
                os.put("name", System.getProperty("os.name"));
                os.put("version", System.getProperty("os.version"));
                os.put("architecture", System.getProperty("os.arch"));
                os.put("processors", String.valueOf(Runtime.getRuntime().availableProcessors()));
                collection.resources.add(new Resource("OperatingSystem", os));
            }
            else
            {
                File folder = new File(collect.getAttribute("path"));
                if (!folder.exists())
                {
                    throw(new ResourceCollectionException(ResourceCollectionMessage.FILE_NOT_FOUND,
                                                          new Object[] {folder.getPath()}, null));
                }
                collection.addFiles(folder, criteria.lastRetrievedDate);
            }
        }
        collected.put(definition, collection);
        return(collection);
    }

    /**
     * Reads the criteria file ID.xml of the configuration directory.
     */
    private static String readCriteria(String directory, String id) throws ResourceCollectionException
    {
        File file = new File(directory, id + ".xml");
        if (!file.isFile())
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.CRITERIA_NOT_FOUND,
                                                  new Object[] {id}, null));
        }
        try
        {
            return(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw(new ResourceCollectionException(ResourceCollectionMessage.GENERIC_FAILED,
                                                  new Object[] {e.getMessage()}, e));
        }
    }

    /**
     * Adds a resource for each regular file at or below the given one that was modified after
     * the given date (any, when it is null).
     */
    private void addFiles(File file, Date since)
    {
        File[] children = file.listFiles();
        if (children != null)
        {
            Arrays.sort(children);
            for (File child : children)
            {
                addFiles(child, since);
            }
        }
        else if (file.isFile() && ((since == null) || (file.lastModified() > since.getTime())))
        {
            Map<String, String> properties = new LinkedHashMap<>();
            properties.put("path", file.getPath());
            properties.put("size", String.valueOf(file.length()));
            properties.put("lastModified", Instant.ofEpochMilli(file.lastModified()).toString());
            resources.add(new Resource("File", properties));
        }
    }
}
