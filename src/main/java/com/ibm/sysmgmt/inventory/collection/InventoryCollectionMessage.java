/*
 * Defines a fixed set of message constants, each holding only a key into
 * InventoryCollectionMessageBundle, and turns a constant into display text on demand. Because the
 * constructor is private, the static finals below are the only instances, and
 * InventoryCollectionException stores one of them as its defined message. Text is looked up again
 * on every call in the default locale. Both lookup methods fall back to the key itself when
 * anything fails, so they never throw.
 */
package com.ibm.sysmgmt.inventory.collection;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * InventoryCollection Message class
 */
public class InventoryCollectionMessage implements Serializable
{
    static final long			serialVersionUID = 344031248326770421L;
	
    private String messageId = null;
	
    private static String getCopyright()
    {
        return Copyright.copyright;
    }


    /**
     * Private so the constants below are the only instances; messageId must match a key in
     * InventoryCollectionMessageBundle, or the text falls back to the id.
     */
    private InventoryCollectionMessage(String  messageId)
    {
        this.messageId = messageId;
    }


    /**
     * Each id below pairs with one row of the bundle's contents; a constant without a row still
     * works but shows its raw id as text.
     */
    public static final InventoryCollectionMessage GENERIC_FAILED = 
                            new InventoryCollectionMessage("InventoryCollection.GenericFailed");
    public static final InventoryCollectionMessage STATIC_INIT_FAILED = 
                            new InventoryCollectionMessage("InventoryCollection.StaticInitFailed");
    public static final InventoryCollectionMessage METHOD_NOTSUPPORTED = 
                            new InventoryCollectionMessage("InventoryCollection.MethodNotSupported");
    public static final InventoryCollectionMessage METHOD_NOTVALID = 
                            new InventoryCollectionMessage("InventoryCollection.MethodNotValid");
    public static final InventoryCollectionMessage METHOD_NOACCESS = 
                            new InventoryCollectionMessage("InventoryCollection.MethodNoAccess");
    public static final InventoryCollectionMessage METHOD_INVOKEFAIL = 
                            new InventoryCollectionMessage("InventoryCollection.MethodInvokeFailed");
    public static final InventoryCollectionMessage METHOD_ILLEGAL_PARM = 
                            new InventoryCollectionMessage("InventoryCollection.MethodIllegalParm");
    public static final InventoryCollectionMessage VALUE_NOTFOUND = 
                            new InventoryCollectionMessage("InventoryCollection.ValueNotFound");
    public static final InventoryCollectionMessage NULL_POINTER = 
                            new InventoryCollectionMessage("InventoryCollection.NullPointer");
    public static final InventoryCollectionMessage FILE_NOT_FOUND = 
                            new InventoryCollectionMessage("InventoryCollection.FileNotFound");
    public static final InventoryCollectionMessage CLONE_NOT_SUPPORTED = 
                            new InventoryCollectionMessage("InventoryCollection.CloneNotSupported");
    public static final InventoryCollectionMessage CLASS_CAST_FAILED = 
                            new InventoryCollectionMessage("InventoryCollection.ClassCastFailed");
    public static final InventoryCollectionMessage CRITERIA_NOT_FOUND = 
                            new InventoryCollectionMessage("InventoryCollection.CriteriaNotFound");
    public static final InventoryCollectionMessage CRITERIA_NOT_VALID = 
                            new InventoryCollectionMessage("InventoryCollection.CriteriaNotValid");
    public static final InventoryCollectionMessage NO_VALID_PROVIDERS = 
                            new InventoryCollectionMessage("InventoryCollection.NoValidProviders");
    public static final InventoryCollectionMessage NO_CONFIG_LOCATION = 
                            new InventoryCollectionMessage("InventoryCollection.NoConfigLocation");
    public static final InventoryCollectionMessage BAD_CONFIG_LOCATION = 
                            new InventoryCollectionMessage("InventoryCollection.BadConfigLocation");


    public String getMessageId()
    {
        return(messageId);
    }


    /**
     * Returns the bundle pattern unformatted, so placeholders stay literal: GENERIC_FAILED yields
     * "Generic failure: {0}".
     */
    public String getMessageText()
    {
        String messageText = null;

        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(InventoryCollectionMessageBundle.class.getName());
            messageText = (bundle.getString(messageId));
        }    
        catch (Throwable e)
        {
            // Catching Throwable covers a missing bundle and a missing key alike, so building an
            // exception never fails on message lookup.
            messageText = messageId;
        }
        return(messageText);
    }
    

    /**
     * Parameters fill {0}, {1}, ... by position, so NULL_POINTER with {"fileName"} gives
     * "Parameter fileName contained a null value when a non-null value was expected."; extra
     * parameters are ignored and a missing one leaves its placeholder as written.
     */
    public String getMessageText(Object  parameters[])
    {
        String messageText = null;
        
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(InventoryCollectionMessageBundle.class.getName());
            MessageFormat msgFormat = new MessageFormat(bundle.getString(messageId));
            
            messageText = msgFormat.format(parameters);
        }    
        catch (Throwable e)
        {
            // Any failure, including a malformed pattern, yields the bare id with no parameters.
            messageText = messageId;
        }
        return(messageText);
    }
}
