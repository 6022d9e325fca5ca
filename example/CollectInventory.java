import com.ibm.sysmgmt.inventory.collection.InventoryCollectionAttributes;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionException;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionResults;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionService;
import com.ibm.sysmgmt.inventory.collection.Utilities;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Does the host's part: sets the configuration location, creates the service and collects each
 * criteria given, a criteria id or the path of a criteria XML file.
 * Usage: java -cp target/classes example/CollectInventory.java CONFIG_DIR CRITERIA...
 */
public class CollectInventory
{
    /**
     * Collects the inventory of each criteria and prints the results.
     *
     * @param args the configuration folder, then one or more criteria
     */
    public static void main(String[] args)
    {
        try
        {
            // At least the configuration folder must be given: with no arguments args[0] throws
            // ArrayIndexOutOfBoundsException, which the catch below does not take.
            InventoryCollectionService.setConfigurationLocation(args[0]);
            InventoryCollectionService service = InventoryCollectionService.createService();
            // Criteria start at index 1 because args[0] is the configuration folder, so a single
            // argument collects nothing.
            for (int i = 1; i < args.length; i++)
            {
                // Only an existing regular file is read as criteria XML; anything else, such as a
                // folder or a missing path, is taken as a criteria id.
                InventoryCollectionAttributes attributes = new File(args[i]).isFile()
                        ? new InventoryCollectionAttributes(Utilities.readFromFile(args[i]))
                        : new InventoryCollectionAttributes(args[i]);
                InventoryCollectionResults results = service.collectInventory(attributes);
                System.out.println("Format: " + results.getFormat());
                System.out.println("Timestamp: " + results.getTimestamp());
                System.out.println(new String(results.getCollection(), StandardCharsets.UTF_8));
            }
        }
        catch (InventoryCollectionException e)
        {
            System.err.println(e.getDefinedMessage().getMessageId() + ": " + e.getMessage());
            // The first failure ends the run with status 1, and the criteria after it are not
            // collected.
            System.exit(1);
        }
    }
}
