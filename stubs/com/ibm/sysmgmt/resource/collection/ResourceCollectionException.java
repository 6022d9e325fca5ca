/*
 * Stand-in for the Resource Collection service, which is not to be had here: a small working
 * replacement with only the members that the Inventory Collection plug-in calls.
 */
package com.ibm.sysmgmt.resource.collection;

/**
 * Thrown by the Resource Collection service; it carries a defined message where it has one.
 */
public class ResourceCollectionException extends Exception
{
    private static final long serialVersionUID = 1L;
    private ResourceCollectionMessage definedMessage = null;

    /**
     * Constructor with a detail message and a cause, and no defined message.
     *
     * @param detailMessage the text of this exception
     * @param cause         the exception that led to this one (or null)
     */
    public ResourceCollectionException(String detailMessage, Throwable cause)
    {
        super(detailMessage, cause);
    }

    /**
     * Constructor with a defined message, whose text is filled with the parameters.
     *
     * @param definedMessage the defined message
     * @param parameters     the values of its placeholders
     * @param cause          the exception that led to this one (or null)
     */
    public ResourceCollectionException(ResourceCollectionMessage definedMessage, Object[] parameters, Throwable cause)
    {
        super(definedMessage.format(parameters), cause);
        this.definedMessage = definedMessage;
    }

    /**
     * Gets the defined message.
     *
     * @return the defined message, or null if none
     */
    public ResourceCollectionMessage getDefinedMessage()
    {
        return(definedMessage);
    }

    /**
     * Sets the defined message.
     *
     * @param definedMessage the defined message
     */
    public void setDefinedMessage(ResourceCollectionMessage definedMessage)
    {
        this.definedMessage = definedMessage;
    }
}
