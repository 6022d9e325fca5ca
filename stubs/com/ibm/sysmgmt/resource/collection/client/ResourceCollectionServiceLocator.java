/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection.client;

/**
 * Finds the Resource Collection service.
 */
public final class ResourceCollectionServiceLocator
{
    private static final ResourceCollectionService service = new ResourceCollectionService();

    private ResourceCollectionServiceLocator()
    {
    }

    /**
     * Returns the one service of this JVM.
     *
     * @return the service
     */
    public static ResourceCollectionService getService()
    {
        return(service);
    }
}
