package com.ibm.sysmgmt.inventory.collection;

/**
 * InventoryCollection Copyright class
 */
public final class Copyright
{
    /**
     * Copyright string.
    */
    public static final String copyright =          "(C) Copyright Example Corp. 2004,2005";
}
