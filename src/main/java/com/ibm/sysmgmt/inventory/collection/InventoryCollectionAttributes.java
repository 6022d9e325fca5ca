package com.ibm.sysmgmt.inventory.collection;

import java.util.Date;

/**
 * InventoryCollectionAttributes serves as the parameter to the InventoryCollectionService 
 * "collectInventory" method. It specifies the Criteria to use as well as an optional
 * "Refresh Age" and a "Last Retrieved" date time.
 */
public class InventoryCollectionAttributes
{
    /**
     * The class does not implement Serializable, so this constant has no effect on how instances
     * are written.
     */
    static final long serialVersionUID = -7423514436337118548L;
	/**
	 * Only one of criteriaIds and criteria is set by any constructor; the other stays null, and
	 * callers tell which form was used by checking for null.
	 */
	protected String[] criteriaIds = null;
    protected byte[]   criteria    = null;
    protected Long     refreshAge  = null;
    protected Date     lastRetrievedDate = null;

    private static String getCopyright()
    {
        return Copyright.copyright;
    }

    
    /**
     * Use this constructor if the Criteria is an existing criteria id. 
     * 
     * @param criteriaId    The id of a criteria
     */
    public InventoryCollectionAttributes(String   criteriaId)
    {
        // A single id is wrapped in a one-element array so getCriteriaIds always returns the same
        // array form for one id or many.
        this.criteriaIds = new String[1];
        this.criteriaIds[0] = criteriaId;
    }


    /**
     * Use this constructor if the Criteria are multiple existing criteria ids. 
     * 
     * @param criteriaIds     The Ids of criteria used to filter Inventory
     */
    public InventoryCollectionAttributes(String[] criteriaIds)
    {
        // The caller's array is stored as given, so later changes to that array show through this
        // object; a null array leaves criteriaIds null.
        this.criteriaIds = criteriaIds;
    }


    /**
     * Use this constructor to specify the Criteria and allow the Refresh Age value to be non-null.
     * 
     * @param criteriaId    The id of a criteria
     * @param refreshAge    The refresh age in seconds (or null if not applicable)
     * @param lastRetrievedDate The date/time that an Inventory was last retrieved (or null)
     * 
    */
    public InventoryCollectionAttributes(String   criteriaId,
                                         Long     refreshAge,
                                         Date     lastRetrievedDate)
    {
        this.criteriaIds    = new String[1];
        this.criteriaIds[0] = criteriaId;
        // A null refreshAge means no refresh age applies; the value is held as seconds, e.g. 3600L
        // for one hour.
        this.refreshAge     = refreshAge;
        this.lastRetrievedDate = lastRetrievedDate;
    }

    
    /**
     * Use this constructor to specify the Criteria and allow the Refresh Age and an optional
     * Last Retrieved date time value to be non-null.
     * 
     * @param criteriaIds       The ids of criteria used to filter the Inventory
     * @param refreshAge        The refresh age in seconds (or null if not applicable)
     * @param lastRetrievedDate The date/time that an Inventory was last retrieved (or null)
     */
    public InventoryCollectionAttributes(String[] criteriaIds,
                                         Long     refreshAge,
                                         Date     lastRetrievedDate)
    {
        this.criteriaIds    = criteriaIds;
        this.refreshAge     = refreshAge;
        this.lastRetrievedDate = lastRetrievedDate;
    }

    
    /**
     * Use this constructor if the Criteria itself is to be passed.
     * 
     * @param criteria          The byte array criteria.
     */
    public InventoryCollectionAttributes(byte[] criteria)
    {
        // The byte array is held as given, not copied, and criteriaIds stays null for this form.
        this.criteria       = criteria;
    }

    
    /**
     * Use this constructor to specify the Criteria and allow the Refresh Age and an optional
     * Last Retrieved date time to be non-null.
     * 
     * @param criteria          The byte array criteria.
     * @param refreshAge        The refresh age in seconds
     * @param lastRetrievedDate The date/time that details were last retrieved (or null)
     */
    public InventoryCollectionAttributes(byte[] criteria,
                                         Long     refreshAge,
                                         Date     lastRetrievedDate)
    {
        // With this form, criteriaIds stays null while the refresh age and date can still be set.
        this.criteria       = criteria;
        this.refreshAge     = refreshAge;
        this.lastRetrievedDate = lastRetrievedDate;
    }


    /**
     * Returns the Criteria Ids.
     * 
     * @return The String[] array of criteria Ids (Null if no ids provided)
     */
    public String[] getCriteriaIds()
    {
        return this.criteriaIds;
    }
        
    
    /**
     * Returns the Criteria.
     * 
     * @return The byte[] array containing criteria (Null if no criteria provided)
     */
    public byte[] getCriteria()
    {
        return this.criteria;
    }
    
    
    /**
     * Returns the Refresh Age.
     * 
     * @return The refresh age in seconds (Null if not applicable)
     */
    public Long getRefreshAge()
    {
        return this.refreshAge;
    }


    /**
     * Returns the Last Retrieved Date.
     * 
     * @return The last time that these inventory details were requested
     */
    public Date getLastRetrievedDate()
    {
        return this.lastRetrievedDate;
    }


    /**
     * Set the Criteria that value passed back should correspond to.
     * 
     * @param criteriaId criteriaId of criteria
     */
    public void setCriteriaId(String criteriaId)
    {
        // A new one-element array replaces any array set earlier, so a caller who still holds that
        // earlier array does not see the change.
        this.criteriaIds    = new String[1];
        this.criteriaIds[0] = criteriaId;
    }


    /**
     * Set the Criteria that value passed back should correspond to.
     * 
     * @param criteriaIds criteriaIds of several criteria
     */
    public void setCriteriaId(String[] criteriaIds)
    {
        this.criteriaIds = criteriaIds;
    }


    /**
     * Set the Criteria that value passed back should correspond to.
     * 
     * @param criteria Criteria
     */
    public void setCriteria(byte[] criteria)
    {
        // Setting byte criteria does not clear any criteriaIds already set, so both can be
        // non-null at once.
        this.criteria = criteria;
    }


    /**
     * Set the Refresh Age.
     * 
     * @param refreshAge Refresh age in seconds (or null if N/A)
     */
    public void setRefreshAge(Long refreshAge)
    {
        this.refreshAge = refreshAge;
    }


    /**
     * Set the Last Retrieved date.
     * 
     * @param lastRetrievedDate The last time that these inventory details were requested
     */
    public void setLastRetrievedDate(Date lastRetrievedDate)
    {
        this.lastRetrievedDate = lastRetrievedDate;
    }
}
