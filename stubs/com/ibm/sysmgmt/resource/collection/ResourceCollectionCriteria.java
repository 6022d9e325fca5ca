/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.Date;

/**
 * What to collect: criteria XML given as text, or the id of a criteria file.
 */
public class ResourceCollectionCriteria
{
    final String definition;
    final String id;
    Long refreshAge = null;
    Date lastRetrievedDate = null;

    /**
     * Constructor
     *
     * @param definition the criteria XML, or null when the id names a criteria file
     * @param id         the id of a criteria file, ID.xml in the configuration directory (or null)
     */
    public ResourceCollectionCriteria(String definition, String id)
    {
        this.definition = definition;
        this.id = id;
    }

    /**
     * Sets the refresh age: a collection of the same criteria younger than this is handed back.
     *
     * @param refreshAge the refresh age in seconds
     */
    public void setRefreshAge(Long refreshAge)
    {
        this.refreshAge = refreshAge;
    }

    /**
     * Sets the last retrieved date: files not modified since then are left out.
     *
     * @param lastRetrievedDate the date of the last retrieval
     */
    public void setLastRetrievedDate(Date lastRetrievedDate)
    {
        this.lastRetrievedDate = lastRetrievedDate;
    }
}
