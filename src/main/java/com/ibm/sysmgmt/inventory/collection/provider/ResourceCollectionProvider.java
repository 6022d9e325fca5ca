/*
 * Collects inventory through a Resource Collection service and hands it back as serialized bytes
 * wrapped in an InventoryCollectionResults. collectInventory locates the service, has mapCriteria
 * turn the caller's attributes into criteria, wraps them in a scope with configuration info,
 * fetches the collection, serializes it and tags it with FORMAT and the collection's timestamp.
 * Any ResourceCollectionException raised on that path is converted by the first mapException into
 * an InventoryCollectionException carrying the matching defined message. Concrete subclasses only
 * choose the number passed to the constructor, which is kept in serviceType.
 */
package com.ibm.sysmgmt.inventory.collection.provider;

import com.ibm.sysmgmt.inventory.collection.InventoryCollectionAttributes;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionException;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionMessage;
import com.ibm.sysmgmt.inventory.collection.InventoryCollectionResults;
import com.ibm.sysmgmt.inventory.collection.Utilities;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionConfigInfo;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionMessage;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionParser;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionScope;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionSerializer;
import com.ibm.sysmgmt.resource.collection.client.ResourceCollectionService;
import com.ibm.sysmgmt.resource.collection.client.ResourceCollectionServiceLocator;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * This abstract class implements the InventoryCollectionProvider interface. It is
 * the base class of the providers that gather inventory through the Resource
 * Collection service.
 *  
 */
public abstract class ResourceCollectionProvider implements InventoryCollectionProvider
{
    private static String getCopyright() 
    {
        return "(C) Copyright Example Corp. 2004,2005"; //$NON-NLS-1$
    }

    /**
     * Set once by the constructor from the value each subclass passes to super; nothing in this
     * class changes it afterwards.
     */
    protected int serviceType;
    /**
     * Format label stored in every result so the receiver knows how to read the serialized bytes.
     */
    private static final String FORMAT = "text/xml/ibm-cdm.resource-collection"; //$NON-NLS-1$
    /**
     * Source class name given to the entering, exiting and throwing log records.
     */
    private static final String CLASSNAME = ResourceCollectionProvider.class.getName();
    /**
     * Logger name; each method looks the logger up by this name on every call rather than holding
     * it in a field.
     */
    private static final String LOGGER = "com.ibm.sysmgmt.inventory.collection";

    /**
     * Constructor
     * @param serviceType the type of Resource Collection service this
     * 					provider stands for
     */
    protected ResourceCollectionProvider(int serviceType)
    {
        this.serviceType = serviceType;
    }

    /**
     * Gathers and returns the results of an inventory collection
     * @param collectionAttributes the criteria and parameters to use for the inventory
     * @return InventorycollectionResults object containing inventory and
     * 			metadata
     * @throws InventoryCollectionException
     * 				when the collection of inventory fails
     */
    @Override
    public InventoryCollectionResults collectInventory(InventoryCollectionAttributes collectionAttributes)
            throws InventoryCollectionException
    {
        // The matching exiting record is written only on the success path; on a mapped failure a
        // throwing record is written instead.
        Logger.getLogger(LOGGER).entering(CLASSNAME, "collectInventory"); //$NON-NLS-1$

        // Setup the ResourceCollectionCriteria object used to collect the
        // inventory
        InventoryCollectionResults rc;
        // Only ResourceCollectionException is caught here, so the InventoryCollectionException
        // that mapCriteria throws for invalid criteria leaves the method as is, without conversion
        // and without a throwing record.
        try
        {
            // The service is located again on every call; no reference is kept between
            // collections.
            ResourceCollectionService svc = ResourceCollectionServiceLocator.getService();
            ResourceCollectionCriteria criteria = mapCriteria(svc, collectionAttributes);
            ResourceCollectionScope scope = new ResourceCollectionScope(criteria);
            // The configuration location is passed to the service as a property of the scope, so
            // it must be attached before getResourceCollection is called.
            ResourceCollectionConfigInfo rcci = new ResourceCollectionConfigInfo();
            rcci.addProperty("cisa_config_directory", Utilities.getConfigurationLocation(), 1); //$NON-NLS-1$
            scope.setResourceCollectionConfigInfo(rcci);

            // Request a cimbx resource collection with the given
            // criteria
            ResourceCollection resourceCollection = svc.getResourceCollection(scope);

            // The results carry these serialized bytes, not the ResourceCollection object itself.
            byte[] inventory = ResourceCollectionSerializer.serialize(resourceCollection);

            // Construct and return the results of the collection
            rc = new InventoryCollectionResults(FORMAT, inventory, resourceCollection.getTimestamp());
        }
        catch (ResourceCollectionException re)
        {
            // The original exception becomes the cause of the mapped one, so its stack trace stays
            // reachable.
            InventoryCollectionException ce = mapException(re);
            Logger.getLogger(LOGGER).throwing(CLASSNAME, "collectInventory", ce); //$NON-NLS-1$
            throw ce;
        }

        // Reached only when no exception was thrown.
        Logger.getLogger(LOGGER).exiting(CLASSNAME, "collectInventory"); //$NON-NLS-1$
        return rc;
    }

    /**
     * Construct the Resource Collection's criteria object from the given
     * parameters
     */
    private static ResourceCollectionCriteria mapCriteria(ResourceCollectionService svc, InventoryCollectionAttributes collectionAttributes)
            throws ResourceCollectionException, InventoryCollectionException
    {
        // Stays null when there is no criteria string and the number of criteria ids is anything
        // other than one, including zero or more than one; that is rejected below.
        ResourceCollectionCriteria cimbxCriteria = null;

        // A criteria string takes precedence over criteria ids: with a string and two ids, the
        // string is parsed and the ids are ignored.
        Logger.getLogger(LOGGER).entering(CLASSNAME, "mapCriteria"); //$NON-NLS-1$

        // The parser turns the string form into a criteria object; whatever
        // ResourceCollectionException it raises goes back to collectInventory, which maps it.
        if (collectionAttributes.getCriteria() != null)
        {
            // Criteria is passed in as an XML-based string
            cimbxCriteria = ResourceCollectionParser.parseResourceCollectionCriteria(collectionAttributes.getCriteria());
        }
        else if ((collectionAttributes.getCriteriaIds() != null) && (collectionAttributes.getCriteriaIds().length == 1))
        {
            // Only one criteria id is given
            cimbxCriteria = new ResourceCollectionCriteria(null, collectionAttributes.getCriteriaIds()[0]);
        }

        // Reached when there is no string and the ids are null or their count is not one; for ids
        // {"a","b"} the message argument is "[a, b]", and for null ids it is "null".
        if (cimbxCriteria == null)
        {
            throw new InventoryCollectionException(InventoryCollectionMessage.CRITERIA_NOT_VALID,
                                                   new Object[] {Arrays.toString(collectionAttributes.getCriteriaIds())});
        }

        // Refresh age is copied only when supplied, so the criteria keep their own value
        // otherwise.
        if (collectionAttributes.getRefreshAge() != null)
            cimbxCriteria.setRefreshAge(collectionAttributes.getRefreshAge());

        // The last retrieved date is likewise optional and copied only when non-null.
        if (collectionAttributes.getLastRetrievedDate() != null)
        {
            cimbxCriteria.setLastRetrievedDate(collectionAttributes.getLastRetrievedDate());
        }

        // Not reached when the invalid-criteria exception above is thrown, so that path has an
        // entering record without an exiting one.
        Logger.getLogger(LOGGER).exiting(CLASSNAME, "mapCriteria"); //$NON-NLS-1$

        return cimbxCriteria;

    }

    /**
     * Map a Resource Collection exception to an InventoryCollection exception 
     */
    private static InventoryCollectionException mapException(ResourceCollectionException re)
    {
        // Message text and cause are always copied; the defined message is set below only when the
        // source's defined message is one of the listed constants, otherwise it stays whatever the
        // constructor gives.
        InventoryCollectionException ce = new InventoryCollectionException(re.getMessage(), re);

        // Each branch compares by reference and maps to the same-named InventoryCollectionMessage
        // constant, so a source with CRITERIA_NOT_FOUND yields a result with
        // InventoryCollectionMessage.CRITERIA_NOT_FOUND; adding a constant on one side needs a
        // branch here too.
        if (re.getDefinedMessage() == ResourceCollectionMessage.CLASS_CAST_FAILED)
            ce.setDefinedMessage(InventoryCollectionMessage.CLASS_CAST_FAILED);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.CLONE_NOT_SUPPORTED)
            ce.setDefinedMessage(InventoryCollectionMessage.CLONE_NOT_SUPPORTED);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.CRITERIA_NOT_FOUND)
            ce.setDefinedMessage(InventoryCollectionMessage.CRITERIA_NOT_FOUND);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.CRITERIA_NOT_VALID)
            ce.setDefinedMessage(InventoryCollectionMessage.CRITERIA_NOT_VALID);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.FILE_NOT_FOUND)
            ce.setDefinedMessage(InventoryCollectionMessage.FILE_NOT_FOUND);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.GENERIC_FAILED)
            ce.setDefinedMessage(InventoryCollectionMessage.GENERIC_FAILED);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.METHOD_ILLEGAL_PARM)
            ce.setDefinedMessage(InventoryCollectionMessage.METHOD_ILLEGAL_PARM);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.METHOD_INVOKEFAIL)
            ce.setDefinedMessage(InventoryCollectionMessage.METHOD_INVOKEFAIL);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.METHOD_NOACCESS)
            ce.setDefinedMessage(InventoryCollectionMessage.METHOD_NOACCESS);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.METHOD_NOTSUPPORTED)
            ce.setDefinedMessage(InventoryCollectionMessage.METHOD_NOTSUPPORTED);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.METHOD_NOTVALID)
            ce.setDefinedMessage(InventoryCollectionMessage.METHOD_NOTVALID);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.NULL_POINTER)
            ce.setDefinedMessage(InventoryCollectionMessage.NULL_POINTER);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.STATIC_INIT_FAILED)
            ce.setDefinedMessage(InventoryCollectionMessage.STATIC_INIT_FAILED);
        else if (re.getDefinedMessage() == ResourceCollectionMessage.VALUE_NOTFOUND)
            ce.setDefinedMessage(InventoryCollectionMessage.VALUE_NOTFOUND);

        return ce;

    }

    /**
     * Map an InventoryCollection exception to a Resource Collection exception 
     */
    private static ResourceCollectionException mapException(InventoryCollectionException ce)
    {
        // Reverse of the mapping above: the inventory exception becomes the cause and its message
        // text is reused for the new Resource Collection exception.
        ResourceCollectionException re = new ResourceCollectionException(ce.getMessage(), ce);

        // Mirrors the first mapException branch for branch, comparing by reference, so the two
        // methods must be kept in step when a message constant is added or renamed.
        if (ce.getDefinedMessage() == InventoryCollectionMessage.CLASS_CAST_FAILED)
            re.setDefinedMessage(ResourceCollectionMessage.CLASS_CAST_FAILED);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.CLONE_NOT_SUPPORTED)
            re.setDefinedMessage(ResourceCollectionMessage.CLONE_NOT_SUPPORTED);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.CRITERIA_NOT_FOUND)
            re.setDefinedMessage(ResourceCollectionMessage.CRITERIA_NOT_FOUND);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.CRITERIA_NOT_VALID)
            re.setDefinedMessage(ResourceCollectionMessage.CRITERIA_NOT_VALID);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.FILE_NOT_FOUND)
            re.setDefinedMessage(ResourceCollectionMessage.FILE_NOT_FOUND);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.GENERIC_FAILED)
            re.setDefinedMessage(ResourceCollectionMessage.GENERIC_FAILED);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.METHOD_ILLEGAL_PARM)
            re.setDefinedMessage(ResourceCollectionMessage.METHOD_ILLEGAL_PARM);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.METHOD_INVOKEFAIL)
            re.setDefinedMessage(ResourceCollectionMessage.METHOD_INVOKEFAIL);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.METHOD_NOACCESS)
            re.setDefinedMessage(ResourceCollectionMessage.METHOD_NOACCESS);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.METHOD_NOTSUPPORTED)
            re.setDefinedMessage(ResourceCollectionMessage.METHOD_NOTSUPPORTED);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.METHOD_NOTVALID)
            re.setDefinedMessage(ResourceCollectionMessage.METHOD_NOTVALID);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.NULL_POINTER)
            re.setDefinedMessage(ResourceCollectionMessage.NULL_POINTER);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.STATIC_INIT_FAILED)
            re.setDefinedMessage(ResourceCollectionMessage.STATIC_INIT_FAILED);
        else if (ce.getDefinedMessage() == InventoryCollectionMessage.VALUE_NOTFOUND)
            re.setDefinedMessage(ResourceCollectionMessage.VALUE_NOTFOUND);

        return re;
    }

}
