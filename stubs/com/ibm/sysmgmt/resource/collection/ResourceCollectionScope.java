/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

/**
 * A request to the service: the criteria and the configuration to collect them with.
 */
public class ResourceCollectionScope
{
    final ResourceCollectionCriteria criteria;
    ResourceCollectionConfigInfo configInfo = new ResourceCollectionConfigInfo();

    /**
     * Constructor
     *
     * @param criteria the criteria to collect
     */
    public ResourceCollectionScope(ResourceCollectionCriteria criteria)
    {
        this.criteria = criteria;
    }

    /**
     * Sets the configuration of this request.
     *
     * @param configInfo the configuration properties
     */
    public void setResourceCollectionConfigInfo(ResourceCollectionConfigInfo configInfo)
    {
        this.configInfo = configInfo;
    }
}
