package com.ibm.sysmgmt.inventory.collection.provider;

import com.ibm.sysmgmt.inventory.collection.InventoryCollectionAttributes;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionException;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionResults;

/**
 * This interface is implemented by inventory collection classes for 
 * each supported service type
 *  
 */
public interface InventoryCollectionProvider
{
    /**
     * Copyright statement for this file
     */
    static final String copyright = "(C) Copyright Example Corp. 2004,2005"; //$NON-NLS-1$

    /**
     * Gathers and returns the results of an inventory collection
     * 
     * @param collectionAttributes
     *            the criteria and parameters to use for the inventory
     * @return InventorycollectionResults object containing inventory and meta-
     * data
     * @throws InventoryCollectionException
     * 				when the collection of inventory fails
     * 
     */
    public InventoryCollectionResults collectInventory(InventoryCollectionAttributes collectionAttributes)
            throws InventoryCollectionException;
}
