/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection.client;

import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionScope;

/**
 * The Resource Collection service of this JVM; ResourceCollectionServiceLocator hands it out.
 */
public class ResourceCollectionService
{
    ResourceCollectionService()
    {
    }

    /**
     * Collects the resources that the scope's criteria name.
     *
     * @param scope the criteria and configuration
     * @return the collection
     * @throws ResourceCollectionException when the collection fails
     */
    public ResourceCollection getResourceCollection(ResourceCollectionScope scope)
            throws ResourceCollectionException
    {
        return(ResourceCollection.collect(scope));
    }
}
