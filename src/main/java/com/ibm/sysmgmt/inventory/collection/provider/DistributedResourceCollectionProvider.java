package com.ibm.sysmgmt.inventory.collection.provider;

/**
 * Resource collection provider for the distributed service type.
 */
public class DistributedResourceCollectionProvider extends ResourceCollectionProvider
{

    /**
     * Returns the copyright statement for this file
     * 
     * @return Copyright Statement
     */
    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 2004,2005"; //$NON-NLS-1$
    }

    /**
     * Constructor
     */
    public DistributedResourceCollectionProvider()
    {
        // Passes service type 2 to the base class, which only stores it in serviceType;
        // collectInventory does not read it.
        super(2);
    }
}
