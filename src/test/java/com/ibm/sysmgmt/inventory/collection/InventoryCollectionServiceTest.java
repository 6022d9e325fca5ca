/*
 * Drives the service as a host would, with one service created in the class setup and shared by
 * every test. The first provider in the configuration does not exist, so creating the service also
 * checks that the next provider is used instead. Criteria are given either by the id inventory,
 * which names inventory.xml in the configuration folder, or as XML bytes. The tests check the
 * results and the defined messages of failures, then the settings the utilities read back and the
 * copy written to the log folder.
 */
package com.ibm.sysmgmt.inventory.collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plug-in as a host calls it, on a configuration whose first provider does not exist and
 * whose second is the Agent provider.
 */
public class InventoryCollectionServiceTest
{
    private static final String AGENT = "com.ibm.sysmgmt.inventory.collection.provider.AgentResourceCollectionProvider";

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static File config;
    private static File files;
    private static File logs;
    private static InventoryCollectionService service;

    @BeforeClass
    public static void createService() throws Exception
    {
        config = tmp.newFolder("config");
        files = tmp.newFolder("files");
        logs = tmp.newFolder("logs");
        write(new File(files, "a.txt"), "hello");
        write(new File(files, "sub/b.txt"), "abc");
        // CriteriaDirectory names a folder that is never created, since only its value is checked.
        // LogDirectory points at the temporary logs folder, where the FINEST test looks for its
        // output.
        write(new File(config, "InventoryCollectionConfig.properties"),
              "CollectionProvider.1=no.such.Provider\nCollectionProvider.2=" + AGENT +
              "\nCriteriaDirectory=/opt/criteria\nLogDirectory=" + logs + "\n");
        // Collects the operating system and every file below the files folder, which holds a.txt
        // and sub/b.txt.
        write(new File(config, "inventory.xml"), "<criteria><collect class=\"OperatingSystem\"/>" +
              "<collect class=\"File\" path=\"" + files + "\"/></criteria>");

        InventoryCollectionService.setConfigurationLocation(config.getPath());
        service = InventoryCollectionService.createService();
    }

    private static void write(File file, String text) throws Exception
    {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(InventoryCollectionResults results)
    {
        return(new String(results.getCollection(), StandardCharsets.UTF_8));
    }

    @Test
    public void collectsByCriteriaId() throws Exception
    {
        InventoryCollectionResults results = service.collectInventory(new InventoryCollectionAttributes("inventory"));

        assertEquals("text/xml/ibm-cdm.resource-collection", results.getFormat());
        // The regex keeps only the timestamp attribute, which must equal the results' timestamp
        // written as an ISO-8601 instant.
        assertEquals(results.getTimestamp().toInstant().toString(),
                     text(results).replaceAll("(?s).*timestamp=\"([^\"]*)\".*", "$1"));
        // Collapsing whitespace lets the checks below match across the indentation between
        // Property elements.
        String xml = text(results).replaceAll("\\s+", " ");
        // hello is 5 bytes and abc is 3. The size follows the path directly because the properties
        // keep their insertion order.
        assertTrue(xml.contains("value=\"" + new File(files, "a.txt") + "\"/> <Property name=\"size\" value=\"5\"/>"));
        assertTrue(xml.contains("value=\"" + new File(files, "sub/b.txt") + "\"/> <Property name=\"size\" value=\"3\"/>"));
        assertTrue(xml.contains("<Property name=\"name\" value=\"" + System.getProperty("os.name") + "\"/>"));
    }

    @Test
    public void collectsByCriteriaBytesWithRefreshAgeAndLastRetrievedDate() throws Exception
    {
        File aged = tmp.newFolder("aged");
        write(new File(aged, "old.txt"), "old");
        write(new File(aged, "new.txt"), "new");
        // old.txt is set 7200000 ms (two hours) back, and the last retrieved date is one hour
        // back, so only new.txt counts as modified since then.
        new File(aged, "old.txt").setLastModified(System.currentTimeMillis() - 7200000);
        byte[] criteria = ("<criteria><collect class=\"File\" path=\"" + aged + "\"/></criteria>")
                .getBytes(StandardCharsets.UTF_8);
        InventoryCollectionAttributes attributes =
                new InventoryCollectionAttributes(criteria, 3600L, new Date(System.currentTimeMillis() - 3600000));

        // Both calls pass the same criteria text, inside the refresh age of 3600 s (3600000 ms).
        InventoryCollectionResults first = service.collectInventory(attributes);
        // The pause means a fresh collection would have a different timestamp, so equal timestamps
        // show that the first collection was handed back.
        Thread.sleep(20);
        InventoryCollectionResults second = service.collectInventory(attributes);

        assertEquals(first.getTimestamp(), second.getTimestamp());
        assertTrue(text(first).contains("new.txt"));
        assertFalse(text(first).contains("old.txt"));
    }

    @Test
    public void collectionErrorsCarryDefinedMessages()
    {
        InventoryCollectionException notFound = assertThrows(InventoryCollectionException.class,
                () -> service.collectInventory(new InventoryCollectionAttributes("missing")));
        // The lower-level not-found error is expected to carry the service's own defined message
        // and to stay attached as the cause.
        assertSame(InventoryCollectionMessage.CRITERIA_NOT_FOUND, notFound.getDefinedMessage());
        assertTrue(notFound.getCause() instanceof ResourceCollectionException);

        // The unclosed root cannot be parsed. A request naming two criteria ids is expected to
        // fail with the same CRITERIA_NOT_VALID message.
        assertSame(InventoryCollectionMessage.CRITERIA_NOT_VALID, assertThrows(InventoryCollectionException.class,
                () -> service.collectInventory(new InventoryCollectionAttributes("<criteria>".getBytes(StandardCharsets.UTF_8))))
                .getDefinedMessage());
        assertSame(InventoryCollectionMessage.CRITERIA_NOT_VALID, assertThrows(InventoryCollectionException.class,
                () -> service.collectInventory(new InventoryCollectionAttributes(new String[] {"inventory", "other"}, 60L, null)))
                .getDefinedMessage());
    }

    @Test
    public void configurationIsReadFromTheLocation() throws Exception
    {
        // The files folder holds no properties file, so it is expected to be refused.
        assertSame(InventoryCollectionMessage.BAD_CONFIG_LOCATION, assertThrows(InventoryCollectionException.class,
                () -> InventoryCollectionService.setConfigurationLocation(files.getPath())).getDefinedMessage());
        InventoryCollectionService.setConfigurationLocation(config.getPath().toUpperCase());
        // The upper-cased path must not throw. The exact path is set last so that the getters
        // below, and the shared service, see the setup's configuration.
        InventoryCollectionService.setConfigurationLocation(config.getPath());

        // Providers come back in key order, and the missing class is kept in the list.
        assertArrayEquals(new String[] {"no.such.Provider", AGENT}, Utilities.getCollectionProviders());
        assertEquals("/opt/criteria", Utilities.getCriteriaFileDirectory());
        assertEquals(logs.getPath(), Utilities.getLogDirectory());
    }

    @Test
    public void writesTheCollectionToTheLogDirectoryAtFinest() throws Exception
    {
        Logger logger = Logger.getLogger("com.ibm.sysmgmt.inventory.collection");
        InventoryCollectionResults results;
        logger.setLevel(Level.FINEST);
        try
        {
            results = service.collectInventory(new InventoryCollectionAttributes("inventory"));
        }
        finally
        {
            // Null makes the logger take its parent's level again, so FINEST does not spread to
            // other tests.
            logger.setLevel(null);
        }

        // At FINEST, the collection bytes are expected to be written unchanged to
        // Inventory_Collection.xml in the configured log folder.
        assertArrayEquals(results.getCollection(), Files.readAllBytes(new File(logs, "Inventory_Collection.xml").toPath()));
    }
}
