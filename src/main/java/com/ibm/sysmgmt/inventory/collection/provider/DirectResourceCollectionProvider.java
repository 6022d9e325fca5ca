package com.ibm.sysmgmt.inventory.collection.provider;

/**
 * Resource collection provider for the direct service type.
 *  
 */
public class DirectResourceCollectionProvider extends ResourceCollectionProvider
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
    public DirectResourceCollectionProvider()
    {
        // Passes service type 0 to the base class, which only stores it in serviceType;
        // collectInventory does not read it.
        super(0);
    }
}
