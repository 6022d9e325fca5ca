/*
 * Maps each InventoryCollectionMessage id to a MessageFormat pattern; ResourceBundle.getBundle
 * finds this class by its fully qualified name and reads the pairs through getContents.
 */
package com.ibm.sysmgmt.inventory.collection;

import java.util.ListResourceBundle;

/**
 * InventoryCollection Message Bundle 
 */
public final class InventoryCollectionMessageBundle extends ListResourceBundle 
{
    private static String getCopyright()
    {
        return Copyright.copyright;
    }

    /**
     * Each row is {key, pattern}, and each key must equal an id in InventoryCollectionMessage
     * exactly. Patterns are parsed by MessageFormat, so a literal single quote must be written as
     * two. Placeholder numbers must follow the order the throwing code passes its parameters, e.g.
     * MethodIllegalParm expects index, value, method, then class.
     */
    private final String[][] contents =
    {
    	
        {"InventoryCollection.GenericFailed", "Generic failure: {0}"},
        {"InventoryCollection.StaticInitFailed", "Static initialization of class {1} failed."},
        {"InventoryCollection.MethodNotSupported", "Method {0} not supported by class {1}."},
        {"InventoryCollection.MethodNotValid", "Method {0} currently is not valid on object of class {1}."},
        {"InventoryCollection.MethodNoAccess", "A security error occurred while accessing method {0} on class {1}."},
        {"InventoryCollection.MethodInvokeFailed", "Method {0} on class {1} could not be completed successfully."},
        {"InventoryCollection.MethodIllegalParm", "Parameter number {0} with value of {1} on method {2} of class {3} is not valid."},
        {"InventoryCollection.ValueNotFound", "Cannot retrieve value for {0}."},
        {"InventoryCollection.NullPointer", "Parameter {0} contained a null value when a non-null value was expected."},
        {"InventoryCollection.FileNotFound", "File {0}, or a directory in the file path, could not be found." },
        {"InventoryCollection.CloneNotSupported", "Clone not supported on Class {0}." },
        {"InventoryCollection.ClassCastFailed", "Object of class {0} could not be casted to class type of {1}." },
        {"InventoryCollection.CriteriaNotFound", "Criteria with an identifier of {0} not found." },
        {"InventoryCollection.CriteriaNotValid", "Criteria identifier of {0} not valid." },
        {"InventoryCollection.NoValidProviders", "No Valid Providers were found." },
        {"InventoryCollection.NoConfigLocation", "No Configuration Location was provided before performing the operation." },
        {"InventoryCollection.BadConfigLocation", "A Configuration Location of {0} is either invalid or the Location has alread been set." }

    };
    
    
    /**
     * ListResourceBundle reads these pairs to build its key lookup.
     */
    protected Object [][] getContents()
    {
        return(contents);
    }
}
