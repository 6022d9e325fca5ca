/*
 * Checks the file helpers by writing bytes to a temporary file and reading them back, and checks
 * the defined messages of their failures. It also checks the code version that the utilities
 * report. The folder rule is not static, so each test gets a new, empty folder.
 */
package com.ibm.sysmgmt.inventory.collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file utilities and the code version.
 */
public class UtilitiesTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileIsWrittenAndReadBack() throws Exception
    {
        String name = new File(tmp.getRoot(), "out.bin").getPath();
        // The zero byte in the middle checks that the contents come back whole, not cut short at
        // the zero.
        byte[] contents = {1, 2, 3, 0, 'x'};

        Utilities.writeToFile(name, contents);

        assertArrayEquals(contents, Utilities.readFromFile(name));
    }

    @Test
    public void fileErrorsCarryDefinedMessages()
    {
        InventoryCollectionException missing = assertThrows(InventoryCollectionException.class,
                () -> Utilities.readFromFile(new File(tmp.getRoot(), "missing").getPath()));
        // A missing file is expected as METHOD_INVOKEFAIL with the FileNotFoundException kept as
        // its cause. A null name is expected to be refused as a bad parameter.
        assertSame(InventoryCollectionMessage.METHOD_INVOKEFAIL, missing.getDefinedMessage());
        assertTrue(missing.getCause() instanceof FileNotFoundException);

        assertSame(InventoryCollectionMessage.METHOD_ILLEGAL_PARM,
                   assertThrows(InventoryCollectionException.class, () -> Utilities.readFromFile(null)).getDefinedMessage());
    }

    @Test
    public void codeVersionComesFromJarInfo() throws Exception
    {
        assertEquals("1.0.0", Utilities.getCurrentCodeVersion());
    }
}
