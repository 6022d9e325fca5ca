package com.ibm.sysmgmt.inventory.collection;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * Exception thrown by all functions in the InventoryCollection API, so that the user
 * of this API can entirely code against this exception.
 *     <BR>- To determine whether a given exception type exists within the exception tree, 
 *       the method <i>containsExceptionType</i> can be used.
 *     <BR>- <i>printStackTrace</i> prints the trace of the root cause if one exists.
*/
public class InventoryCollectionException extends Exception implements Serializable 
{
    static final long   serialVersionUID = 4098728427319647235L;
    protected InventoryCollectionMessage message = null;

    private static String getCopyright()
    {
        return Copyright.copyright;
    }

    
    /**
     * Constructor where a custom detail message is provided.
     */
    public InventoryCollectionException(String detailMessage) 
    {
        super(detailMessage);
        // A plain detail message is always paired with GENERIC_FAILED, so getDefinedMessage never
        // returns null for exceptions built by these constructors.
        this.message = InventoryCollectionMessage.GENERIC_FAILED;
    }
    

    /**
     * Constructor where a pre-defined message is provided.
     */
    public InventoryCollectionException(InventoryCollectionMessage definedMessage) 
    {
        // The text comes from the message bundle; if the lookup fails, the message id itself
        // becomes the exception text.
        super(definedMessage.getMessageText());
        this.message = definedMessage;
    }
    

    /**
     * Constructor where a pre-defined message is provided.
     */
    public InventoryCollectionException(InventoryCollectionMessage definedMessage,
                                        Object                     parameters[]) 
    {
        // Parameters fill the {0}, {1} ... placeholders in order, e.g. NULL_POINTER with {"name"}
        // gives "Parameter name contained a null value...".
        super(definedMessage.getMessageText(parameters));
        this.message = definedMessage;
    }
	
	
    /**
     * Constructor where a pre-defined message is provided along with a root cause exception.
     */
    public InventoryCollectionException(InventoryCollectionMessage definedMessage,
                                        Throwable                  cause) 
    {
        super(definedMessage.getMessageText(), cause);
        this.message = definedMessage;
    }
	

    /**
     * Constructor where a pre-defined message is provided along with a root cause exception.
     */
    public InventoryCollectionException(InventoryCollectionMessage definedMessage,
                                        Object                     parameters[],
                                        Throwable                  cause) 
    {
        super(definedMessage.getMessageText(parameters), cause);
        this.message = definedMessage;
    }
    

    /**
     * Constructor which takes a cause Throwable as a parameter.  In this constructor, 
     * the details are embedded into this exception class.
     */
    public InventoryCollectionException(Throwable cause) 
    {
        // A null cause throws NullPointerException here, because getMessage is called on it before
        // super runs.
        super(cause.getMessage(), cause);
        this.message = InventoryCollectionMessage.GENERIC_FAILED;
    }
	
	
    /**
     * Constructor which takes a cause Throwable as a parameter.  In this constructor, 
     * the details are embedded into this exception class.
     */
    public InventoryCollectionException(String    detailMessage,
                                        Throwable cause) 
    {
        super(detailMessage, cause);
        this.message = InventoryCollectionMessage.GENERIC_FAILED;
    }

    
    /**
     * Gets the Defined Message (if any).
     * 
     * @return the InventoryCollectionMessage or null if none.
     */
    public InventoryCollectionMessage getDefinedMessage()
    {
        return this.message;
    }


    /**
     * Sets the Defined Message.
     * 
     * @param   definedMessage  The InventoryCollectionMessage
     */
    public void setDefinedMessage(InventoryCollectionMessage definedMessage)
    {
        // Passing null here makes getDefinedMessage return null, which no constructor does.
        this.message = definedMessage;
    }


    /**
     * Checks the exception tree to determine if detail message text exists within
     * this tree of exceptions.
     * 
     * @return Whether the input text String can be found within this exception tree.
     *          In the event that the input text is null, then false is returned.
     */
    public boolean containsMessageText(String text)
    {
        // Search order is this message, then the cause. Only causes of this same type are searched
        // further down the chain; for any other cause type, only that cause's own message is
        // checked.
        if (text == null)
        {
            return(false);
        }
        else
        if ((getMessage() != null) && (getMessage().indexOf(text) >= 0))
        {
            return(true);
        }
        else
        if ((getCause() != null) && (getCause() instanceof InventoryCollectionException))
        {
            // Returning the nested result stops the search, so the generic cause check below never
            // runs for this type.
            return(((InventoryCollectionException)getCause()).containsMessageText(text));
        }
        else
        if ((getCause() != null) && (getCause().getMessage() != null) &&
            (getCause().getMessage().indexOf(text) >= 0))
        {
            return(true);
        }
        return(false);
    }


    /**
     * Checks the exception tree to determine if an exception of the given class type 
     * exists within this tree of exceptions.  The caller passes the fully qualified
     * class name of the exception; the comparison ignores case.
     * 
     * @return Whether the input text String can be found within this exception tree.
     *          In the event that the input text is null, then false is returned.
     */
    public boolean containsExceptionType(String typeString)
    {
        if (typeString == null)
        {
            return(false);
        }
        else
        if (this.getClass().getName().equalsIgnoreCase(typeString))
        {
            return(true);
        }
        else
        if ((getCause() != null) && (getCause() instanceof InventoryCollectionException))
        {
            return(((InventoryCollectionException)getCause()).containsExceptionType(typeString));
        }
        else
        if ((getCause() != null) &&
            (getCause().getClass().getName().equalsIgnoreCase(typeString)))
        {
            return(true);
        }
        return(false);
    }


    /**
     * Print the stack trace to the console. Note that if this exception object
     * contains the root cause exception, then this root exception will have its
     * "printStackTrace" method issued.  If the root cause of this object is
     * "null", then this object will have its "printStackTrace" method issued.
     */
    public void printStackTrace()
    {
        // When a cause is present, only the cause's trace is printed; this exception's own frames
        // and message are not shown.
        if (getCause() == null)
        {
            super.printStackTrace();
        }
        else
        {
            getCause().printStackTrace();
        }
    }


    /**
     * Print the stack trace to the specified PrintStream output destination.  
     * Note that if this exception object contains the root cause exception, 
     * then the root exception will have its "printStackTrace" method issued.  
     * If the root cause of this object is "null", then this object will have 
     * its "printStackTrace" method issued.
     * 
     * @param   printStream     Destination location for stack trace output
     */
    public void printStackTrace(PrintStream printStream)
    {
        if (getCause() == null)
        {
            super.printStackTrace(printStream);
        }
        else
        {
            getCause().printStackTrace(printStream);
        }
    }


    /**
     * Print the stack trace to the specified PrintWriter output destination.  
     * Note that if this exception object contains the root cause exception, 
     * then the root exception will have its "printStackTrace" method issued.  
     * If the root cause of this object is "null", then this object will have 
     * its "printStackTrace" method issued.
     * 
     * @param   printWriter     Destination location for stack trace output
     */
    public void printStackTrace(PrintWriter printWriter)
    {
        if (getCause() == null)
        {
            super.printStackTrace(printWriter);
        }
        else
        {
            getCause().printStackTrace(printWriter);
        }
    }


    /**
     * Parameter string formatting function.
     * 
     * @param  object  Any object
     */
    public static String parmStr(Object  object)
    {
        // Returns the class name, not the value, e.g. "java.lang.String" for any String and "null"
        // for null.
        return((object == null) ? "null" : object.getClass().getName());
    }
}
