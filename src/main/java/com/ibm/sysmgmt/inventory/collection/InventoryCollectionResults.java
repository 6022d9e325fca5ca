package com.ibm.sysmgmt.inventory.collection;

import java.util.Date;

/**
 * InventoryCollectionResults represents the results of calling 
 * the InventoryCollectionService "collectInventory" method.
 */
public class InventoryCollectionResults
{
    /**
     * This class is not Serializable, so the constant is not used for serialization; it has the
     * same value as the one in InventoryCollectionAttributes.
     */
    static final long     serialVersionUID = -7423514436337118548L;
    /**
     * A null format means it is unknown; the one-argument constructor leaves it null.
     */
    protected String   format = null;
    protected byte[]   collection = null;
    protected Date     timestamp  = null;

    private static String getCopyright()
    {
        return Copyright.copyright;
    }
    
    /**
     * This constructor is used if the format is unknown.
     *  
     * @param collection        The inventory collected
     */
    public InventoryCollectionResults(byte[] collection)
    {
        // The array is stored as given, not copied; the format and timestamp stay null.
        this.collection = collection;
    }

    
    /**
     * This constructor is called if the format is known.
     *  
     * @param format            The Format of the collection
     * @param collection        The inventory collected
     */
    public InventoryCollectionResults(String format, byte[] collection)
    {
        this.format = format;
        this.collection = collection;
    }


    /**
     * This constructor is called if the format is known.
     * 
     * @param format            The Format of the collection
     * @param collection        The inventory collected
     * @param timestamp         The date/time stamp that the collection was recorded
     */
    public InventoryCollectionResults(String format, byte[] collection, Date timestamp)
    {
        this.format = format;
        this.collection = collection;
        this.timestamp = timestamp;
    }


    /**
     * Returns the Format of the collection
     * 
     * @return The format of the collection (or null if unknown)
     */
    public String getFormat()
    {
        return this.format;
    }
        
    
    /**
     * Returns the collection.
     * 
     * @return The inventory collected
     */
    public byte[] getCollection()
    {
        // Returns the stored array itself, so changes made by the caller change this result.
        return this.collection;
    }
    

    /**
     * Returns the time stamp if available.
     * 
     * @return The time stamp (or null if N/A)
     */
    public Date getTimestamp()
    {
        return this.timestamp;
    }


    /**
     * Set the Format of the byte[] array.
     * 
     * @param format Format that the byte array contains (or null if N/A)
     */
    public void setFormat(String format)
    {
        this.format = format;
    }


    /**
     * Set the collection.
     * 
     * @param collection The inventory collection
     */
    public void setCollection(byte[] collection)
    {
        this.collection = collection;
    }


    /**
     * Set the Timestamp for the collection.
     * 
     * @param timestamp Date/Time that details were gathered
     */
    public void setTimestamp(Date timestamp)
    {
        this.timestamp = timestamp;
    }
}
