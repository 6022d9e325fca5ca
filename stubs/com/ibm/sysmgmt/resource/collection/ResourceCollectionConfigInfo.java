/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration properties of a request; the service reads cisa_config_directory, the folder of
 * the criteria files.
 */
public class ResourceCollectionConfigInfo
{
    final Map<String, String> properties = new HashMap<>();

    /**
     * Adds a property.
     *
     * @param name  the property name
     * @param value the property value
     * @param type  the property type, which the stand-in does not use
     */
    public void addProperty(String name, String value, int type)
    {
        properties.put(name, value);
    }
}
