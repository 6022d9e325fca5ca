/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

import java.text.MessageFormat;

/**
 * A defined message of the Resource Collection service. The constants are shared, so callers
 * compare them by reference.
 */
public final class ResourceCollectionMessage
{
    private final String text;

    private ResourceCollectionMessage(String text)
    {
        this.text = text;
    }

    /**
     * The defined messages; each text takes its parameters as {0}, {1} ...
     */
    public static final ResourceCollectionMessage CLASS_CAST_FAILED =
                            new ResourceCollectionMessage("An object of class {0} is not of class {1}.");
    public static final ResourceCollectionMessage CLONE_NOT_SUPPORTED =
                            new ResourceCollectionMessage("Class {0} cannot be cloned.");
    public static final ResourceCollectionMessage CRITERIA_NOT_FOUND =
                            new ResourceCollectionMessage("No criteria {0} was found.");
    public static final ResourceCollectionMessage CRITERIA_NOT_VALID =
                            new ResourceCollectionMessage("The criteria are not valid: {0}");
    public static final ResourceCollectionMessage FILE_NOT_FOUND =
                            new ResourceCollectionMessage("The file or folder {0} does not exist.");
    public static final ResourceCollectionMessage GENERIC_FAILED =
                            new ResourceCollectionMessage("Resource collection failed: {0}");
    public static final ResourceCollectionMessage METHOD_ILLEGAL_PARM =
                            new ResourceCollectionMessage("Parameter {0} of method {1} is not valid.");
    public static final ResourceCollectionMessage METHOD_INVOKEFAIL =
                            new ResourceCollectionMessage("Method {0} of class {1} failed.");
    public static final ResourceCollectionMessage METHOD_NOACCESS =
                            new ResourceCollectionMessage("Method {0} of class {1} cannot be accessed.");
    public static final ResourceCollectionMessage METHOD_NOTSUPPORTED =
                            new ResourceCollectionMessage("Method {0} of class {1} is not supported.");
    public static final ResourceCollectionMessage METHOD_NOTVALID =
                            new ResourceCollectionMessage("Method {0} of class {1} is not valid now.");
    public static final ResourceCollectionMessage NULL_POINTER =
                            new ResourceCollectionMessage("{0} is null.");
    public static final ResourceCollectionMessage STATIC_INIT_FAILED =
                            new ResourceCollectionMessage("Class {0} could not be initialized.");
    public static final ResourceCollectionMessage VALUE_NOTFOUND =
                            new ResourceCollectionMessage("No value was found for {0}.");

    /**
     * Fills the text's placeholders with the parameters, in order.
     */
    String format(Object[] parameters)
    {
        return(MessageFormat.format(text, parameters));
    }
}
