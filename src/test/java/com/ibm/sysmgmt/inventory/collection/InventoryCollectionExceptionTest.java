/*
 * Builds InventoryCollectionException objects directly and checks their message text and how they
 * expose a chain of causes. One test fills the four placeholders of a defined message. The other
 * nests an IOException two levels down and expects the search by text, the search by type and the
 * printed stack trace all to reach it.
 */
package com.ibm.sysmgmt.inventory.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

/**
 * Texts of defined messages, and the search and printing of an exception tree.
 */
public class InventoryCollectionExceptionTest
{
    @Test
    public void definedMessageTextTakesItsParameters()
    {
        InventoryCollectionException e = new InventoryCollectionException(InventoryCollectionMessage.METHOD_ILLEGAL_PARM,
                                                                           new Object[] {"1", "null", "m", "C"});

        assertEquals("Parameter number 1 with value of null on method m of class C is not valid.", e.getMessage());
    }

    @Test
    public void treeIsSearchedAndPrintedThroughCauses()
    {
        InventoryCollectionException e = new InventoryCollectionException("outer",
                new InventoryCollectionException(new IOException("disk full")));

        assertTrue(e.containsMessageText("disk full"));
        assertFalse(e.containsMessageText("no such text"));
        // The type is given in lower case, so the test expects the class-name match to ignore
        // case.
        assertTrue(e.containsExceptionType("java.io.ioexception"));
        assertFalse(e.containsExceptionType("java.lang.NullPointerException"));

        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace, true));
        // The printout is expected to open with the innermost cause, not with the outer
        // exception's text.
        assertTrue(trace.toString().startsWith("java.io.IOException: disk full"));
    }
}
