/*
 * Checks what the service does with a properties file that lists only the provider
 * java.lang.String and sets neither CriteriaDirectory nor LogDirectory. The location is set once
 * in the class setup, so both tests read the same configuration. The tests expect that entry to
 * give no usable provider, and expect both directories to be placed beside the data folder.
 */
package com.ibm.sysmgmt.inventory.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A configuration in a data folder that names no provider and no directories.
 */
public class ConfigurationDefaultsTest
{
    /**
     * JUnit needs class rules to be public and static; the folder lasts until every test of the
     * class has run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static File root;

    @BeforeClass
    public static void setLocation() throws Exception
    {
        root = tmp.newFolder("root");
        File data = new File(root, "data");
        data.mkdir();
        Files.writeString(new File(data, "InventoryCollectionConfig.properties").toPath(),
                          "CollectionProvider.1=java.lang.String\n");
        InventoryCollectionService.setConfigurationLocation(data.getPath());
    }

    @Test
    public void createServiceWithNoProviderFails()
    {
        assertSame(InventoryCollectionMessage.NO_VALID_PROVIDERS,
                   assertThrows(InventoryCollectionException.class, InventoryCollectionService::createService)
                   .getDefinedMessage());
    }

    @Test
    public void directoriesDefaultBesideTheDataFolder() throws Exception
    {
        // With data at /tmp/x/root/data, the expected criteria folder is /tmp/x/root/criteria, a
        // sibling of data rather than a child of it.
        assertEquals(root + File.separator + "criteria", Utilities.getCriteriaFileDirectory());
        assertEquals(root + File.separator + "log", Utilities.getLogDirectory());
    }
}
