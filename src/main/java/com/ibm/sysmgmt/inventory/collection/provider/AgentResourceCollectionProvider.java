package com.ibm.sysmgmt.inventory.collection.provider;

/**
 * Resource collection provider for the agent service type.
 *  
 */
public class AgentResourceCollectionProvider extends ResourceCollectionProvider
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
    public AgentResourceCollectionProvider()
    {
        // Passes service type 1 to the base class, which only stores it in serviceType;
        // collectInventory does not read it.
        super(1);
    }

    
}
