/*
 * Checks the service before any configuration location is set: creating the service is expected to
 * succeed, but collecting is expected to fail with NO_CONFIG_LOCATION.
 */
package com.ibm.sysmgmt.inventory.collection;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The plug-in before any configuration location is set.
 */
public class NoConfigurationTest
{
    @Test
    public void createServiceFallsBackToTheDirectProvider() throws Exception
    {
        InventoryCollectionService service = InventoryCollectionService.createService();

        assertSame(InventoryCollectionMessage.NO_CONFIG_LOCATION, assertThrows(InventoryCollectionException.class,
                () -> service.collectInventory(new InventoryCollectionAttributes("system"))).getDefinedMessage());
    }
}
