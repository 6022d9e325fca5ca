/*
 * Wraps one collection provider and forwards inventory requests to it. createService reads
 * provider class names from the configuration through Utilities and instantiates the first one
 * that loads; if the list cannot be read or is empty, it tries a built-in default class name. Call
 * setConfigurationLocation first, because without a location only the default is tried. At FINEST
 * logging, collectInventory also writes the returned bytes to the log directory.
 */
package com.ibm.sysmgmt.inventory.collection;

import com.ibm.sysmgmt.inventory.collection.provider.InventoryCollectionProvider;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The InventoryCollectionService class represents the Application Programming Interface(API) for the
 * Inventory Collection plug-in.
 * 
*/
public class InventoryCollectionService
{
	/**
	 * Set once by the constructor; every collectInventory call goes to this provider.
	 */
	private InventoryCollectionProvider		collectionProvider = null;

    private static final String CLASSNAME = InventoryCollectionService.class.getName();
    private static final String LOGGER = "com.ibm.sysmgmt.inventory.collection";


    private static String getCopyright()
    {
        return Copyright.copyright;
    }


    /**
     * Protected: instances come from createService, which picks the provider.
     */
    protected InventoryCollectionService(InventoryCollectionProvider	collectionProvider)
    {
        this.collectionProvider = collectionProvider;
    }


    /**
     * This method specifies the location of the plug-in configuration.
     * 
     * @param   configLocation The fully qualified directory location of the plug-in configuration file
     */
    static public void setConfigurationLocation(String  configLocation)
    														throws InventoryCollectionException
    {
    	// The location is kept in static state shared by all services; a later call with a
    	// different location throws BAD_CONFIG_LOCATION.
    	Utilities.setConfigurationLocation(configLocation);
    }
    
    static public InventoryCollectionService createService()	throws InventoryCollectionException
    {
        String[]	providers = null;
        
        Logger.getLogger(LOGGER).entering(CLASSNAME, "createService");

        // Check if ANY valid providers exist.
        try {providers = Utilities.getCollectionProviders();}
        catch (Exception e) {}
        
        // A failed configuration read was swallowed above, so this default covers both that case
        // and a configuration with no CollectionProvider.N entries.
        if ((providers == null) || (providers.length == 0))
        {
            providers = new String[] {"com.ibm.sysmgmt.inventory.collection.provider.DirectResourceCollectionProvider" };
        }

        for (int i=0; i < providers.length; i++)
        {
        	try
        	{
            	// The first class that loads, builds through a public no-argument constructor and
            	// casts to InventoryCollectionProvider is used. A failure at any step, including a
            	// ClassCastException, is logged and the next name is tried.
            	Class<?>		classType = Class.forName(providers[i]);
            	Object		classTypeObj = classType.getConstructor().newInstance();
            	if (classTypeObj instanceof InventoryCollectionProvider)
            	{
            		
            	}
                Logger.getLogger(LOGGER).exiting(CLASSNAME, "createService");
            	return(new InventoryCollectionService((InventoryCollectionProvider)classTypeObj));
            }
            catch (Throwable t)
            {
                Logger.getLogger(LOGGER).log(Level.SEVERE, "Error loading provider", t);
            }
        }
        
        // Reached only when every candidate failed.
        InventoryCollectionException	ice = new InventoryCollectionException(InventoryCollectionMessage.NO_VALID_PROVIDERS);
        Logger.getLogger(LOGGER).throwing(CLASSNAME, "createService", ice);
        throw(ice);
    }

    
    /**
     * This method requests the collection of the specified inventory criteria.
     * 
     * @param	attributes		The Object containing the attributes of this request.  
     *                          
     * @return The results returned by the collection provider.
     * 
     * @throws InventoryCollectionException
    */
    public InventoryCollectionResults collectInventory(InventoryCollectionAttributes attributes)
    																	throws InventoryCollectionException
    {
        InventoryCollectionResults		results = null;
        
        Logger.getLogger(LOGGER).entering(CLASSNAME, "collectInventory");
        results = this.collectionProvider.collectInventory(attributes);
        
        // The dump overwrites Inventory_Collection.xml on each call, and write errors are ignored.
        // Resolving the log directory is outside the try, though, so it can still throw
        // NO_CONFIG_LOCATION.
        if (Logger.getLogger(LOGGER).isLoggable(Level.FINEST))
        {
            String	fullPath = Utilities.getLogDirectory() + File.separator + "Inventory_Collection.xml";
            try {Utilities.writeToFile(fullPath, results.getCollection());} catch (Throwable t) {}
        }
        Logger.getLogger(LOGGER).exiting(CLASSNAME, "collectInventory");
        return(results);
    }
}
