/*
 * Holds the package's process-wide configuration state, along with helpers built on it. The
 * configuration location is fixed once set. InventoryCollectionConfig.properties under that
 * location is loaded on first use and cached, and the provider list derived from it is cached too,
 * so later edits to the file are not seen. Directory lookups fall back to folders beside the
 * location when the properties lack an entry. The file and throw helpers build
 * InventoryCollectionException from the predefined messages.
 */
package com.ibm.sysmgmt.inventory.collection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Utilities
{
	/**
	 * Static caches shared by every caller; configProperties and collectionProviders are kept for
	 * the rest of the run once filled.
	 */
	private static String		configLocation = null;
	private static Properties	configProperties = null;
	private static String[]		collectionProviders = null;
	
    private static final String CLASSNAME = Utilities.class.getName();
    private static final String LOGGER = "com.ibm.sysmgmt.inventory.collection";


    private static String getCopyright()
    {
        return Copyright.copyright;
    }


	public static void setConfigurationLocation(String  configLocation)
    														throws InventoryCollectionException
    {
    	// Only the first non-null location sticks. Repeating it, ignoring case, is accepted; a
    	// different value, or null, throws BAD_CONFIG_LOCATION. Before any location is set, null
    	// is accepted and leaves it unset.
    	if ((Utilities.configLocation != null) &&
            (!Utilities.configLocation.equalsIgnoreCase(configLocation)))
    	{
    		throw(new InventoryCollectionException(InventoryCollectionMessage.BAD_CONFIG_LOCATION, new Object[] {configLocation}));
    	}
    	
    	Utilities.configLocation = configLocation;
        Logger.getLogger(LOGGER).config("Configuration Location set to " + Utilities.configLocation);
    }
    
 
	public static String getConfigurationLocation()	throws InventoryCollectionException
	{
		
		if (configLocation == null)
        {
    		throw(new InventoryCollectionException(InventoryCollectionMessage.NO_CONFIG_LOCATION));
        }
        return(Utilities.configLocation);
	}

	
	public static String getConfigurationFile()	throws InventoryCollectionException
	{
    	if (configLocation == null)
		{
    		throw(new InventoryCollectionException(InventoryCollectionMessage.NO_CONFIG_LOCATION));
		}
        // E.g. "/opt/app/data" gives "/opt/app/data/InventoryCollectionConfig.properties" where
        // the separator is '/'.
        return(Utilities.configLocation + File.separator + "InventoryCollectionConfig.properties");
	}

	public static String getDefaultRootDirectory()	throws InventoryCollectionException
	{
		String	configLocation = Utilities.getConfigurationLocation();

		// Strips a trailing data folder in either separator style: "/opt/app/data" has length 13,
		// and substring(0, 8) gives "/opt/app". "/opt/mydata" is left alone because the slash is
		// part of the match.
		if ((configLocation.endsWith("\\data")) ||
			(configLocation.endsWith("/data")))
		{
			// Remove the "\data" directory
			configLocation = configLocation.substring(0,configLocation.length()-5);
		}
		
		return(configLocation);
	}


    public static String getCriteriaFileDirectory()	throws InventoryCollectionException
	{
    	String		criteriaDir = null;
        Properties	props = null;
		
		// Any error loading the properties counts as no entry, so a missing config file still
		// yields a directory.
		try
		{
			props = Utilities.getConfigurationProperties();
			criteriaDir = props.getProperty("CriteriaDirectory");
		}
		catch (Throwable t)
		{
			criteriaDir = null;
		}
		
		// A blank or missing CriteriaDirectory falls back to "/opt/app/criteria" for the location
		// above; this still throws NO_CONFIG_LOCATION when no location is set.
		if ((criteriaDir == null) || (criteriaDir.length() <= 0))
		{
			String	configLocation = Utilities.getDefaultRootDirectory();

			criteriaDir = configLocation + File.separator + "criteria";
		}
		
		return(criteriaDir);
	}


	public static String getLogDirectory()	throws InventoryCollectionException
	{
		String		logDir = null;
        Properties	props = null;
		
		try
		{
			props = Utilities.getConfigurationProperties();
			logDir = props.getProperty("LogDirectory");
		}
		catch (Throwable t)
		{
			logDir = null;
		}
		
		// Same fallback as for criteria: "/opt/app/data" gives "/opt/app/log".
		if ((logDir == null) || (logDir.length() <= 0))
		{
			String	configLocation = Utilities.getDefaultRootDirectory();

			logDir = configLocation + File.separator + "log";
		}
		
		return(logDir);
	}

	
    public static Properties getConfigurationProperties() throws InventoryCollectionException
	{
    	// Loaded only once; later calls return the cached object.
    	if (Utilities.configProperties == null)
    	{
    		String 										configFile = Utilities.getConfigurationFile();
    		Utilities.configProperties = new Properties();

    		try (FileInputStream in = new FileInputStream(configFile))
    		{
    			Utilities.configProperties.load(in);
    		}
    		catch (Throwable theErr)
    		{
    			// Clearing the cache makes the next call retry the load instead of returning a
    			// partly filled Properties.
    			configProperties = null;
    			throw(new InventoryCollectionException(theErr));
    		}
    		
    		if(Logger.getLogger(LOGGER).isLoggable(Level.CONFIG)) {
	    		String propString = "";
	    		Enumeration<?> names = Utilities.configProperties.keys();
	    		Enumeration<?> values = Utilities.configProperties.elements();
	    		
	    		String name;
	    		
	    		while(names.hasMoreElements()) {
	    			name = (String)names.nextElement();
	    			// Advance both enumerations together so names and values stay paired
	    			Object value = values.nextElement();
	    			// Keys starting with "//" are left out of the log listing only; they stay in
	    			// the returned properties.
	    			if(!name.startsWith("//")) {
	    				propString = propString + "\n\tName: " + name + "  Value: " + value;
	    			}
	    		}
		        Logger.getLogger(LOGGER).config("ConfigProps for " + getConfigurationFile() + ": " + propString);
    		}
    	}
    	return(configProperties);
    }

    
    /**
     * This method will return the currently available Collection Providers, as defined in the
     * provider configuration file.  A non-null set of Providers will be returned if available.
     */
    public static String[] getCollectionProviders()      throws InventoryCollectionException
    {
        String		propName = null;
        Properties	props = null;
		
		// Cached after the first successful read, even when the array is empty.
		if (Utilities.collectionProviders == null)
        {
            int			numProviders = 0;

            props = getConfigurationProperties();
		
            // Determine the proper array size
            for (numProviders=0; props.get("CollectionProvider." + (numProviders+1)) != null; numProviders++);

            // Numbering starts at CollectionProvider.1 and stops at the first gap, so entries .1,
            // .2 and .4 give two names and .4 is ignored; the second loop refills the array by the
            // same rule.
            Utilities.collectionProviders = new String[numProviders];
            for (numProviders=0; (propName = (String)props.get("CollectionProvider." + (numProviders+1))) != null; numProviders++)
            {
            	Utilities.collectionProviders[numProviders] = propName;
            }
        }
        return(Utilities.collectionProviders);
    }

    
    public static byte[] readFromFile(String fileName)	throws InventoryCollectionException
    {
        Utilities.verifyNotNull(fileName, "1", Utilities.class.getName(), "readFromFile");
        
        try (FileInputStream fis = new FileInputStream(fileName))
        {
            // The buffer is sized from available(), and the loop reads until it is full or a read
            // returns no bytes.
            byte[] theBuffer = new byte[fis.available()];
            int        offset = 0;
            int        numRead = 0;
            
            do
            {
                numRead = fis.read(theBuffer, offset, (theBuffer.length - offset));
                offset += numRead;
            }
            while ((offset < theBuffer.length) && (numRead > 0));
            
            return(theBuffer);
        }
        catch (Throwable theErr)
        {
             Utilities.throwMethodInvokeException(Utilities.class.getName(), "readFromFile", theErr);
             // Not reached, since the call above always throws, but Java requires a return on this
             // path.
             return(null);
        }        
    }


    public static void writeToFile(String fileName, byte[] contents)	throws InventoryCollectionException
    {
        Utilities.verifyNotNull(fileName, "1", Utilities.class.getName(), "writeToFile");
        Utilities.verifyNotNull(contents, "2", Utilities.class.getName(), "writeToFile");
        
        // An existing file is truncated, not appended to.
        try (FileOutputStream fos = new FileOutputStream(fileName))
        {
            fos.write(contents);            
        }
        catch (Throwable theErr)
        {
             Utilities.throwMethodInvokeException(Utilities.class.getName(), "writeToFile", theErr);
        }        
    }
    

    /**
     * Parameters follow the pattern's order, so a null fileName in readFromFile reads "Parameter
     * number 1 with value of null on method readFromFile of class ...Utilities is not valid."
     */
    public static void verifyNotNull(Object  theObj,
                                     String  parameterIndex,
                                     String  className,
                                     String  methodName)      throws InventoryCollectionException
    {
        if (theObj == null)
        {
             throw(new InventoryCollectionException(InventoryCollectionMessage.METHOD_ILLEGAL_PARM,
                                             new Object[] {parameterIndex, "null", methodName, className}));
        }
    }
    
    
    /**
     * Always throws METHOD_NOTVALID, with method then class filling {0} and {1}.
     */
    public static void throwInvalidMethodException(String  className,
                                                   String  methodName)      throws InventoryCollectionException
    {
        throw(new InventoryCollectionException(InventoryCollectionMessage.METHOD_NOTVALID,
                                                new Object[] {methodName, className}));
    }
    
    
    /**
     * Always throws and keeps the given exception as the cause, so printStackTrace on the result
     * prints the cause's trace.
     */
    public static void throwMethodInvokeException(String     className,
                                                   String    methodName, 
                                                   Throwable exception)     throws InventoryCollectionException
    {
        throw(new InventoryCollectionException(InventoryCollectionMessage.METHOD_INVOKEFAIL,
                                                new Object[] {methodName, className}, exception));
    }


    /**
     * Returns the code version stored under "Version" in the JarInfo.txt resource of this package.
     * 
     * @return code version of this package
     */
    public static String getCurrentCodeVersion()        throws InventoryCollectionException
    {
        InputStream         propertyFile = null;
        Properties          properties = new Properties();
	    // Resources are looked up through Utilities.class with an absolute path, so the file must be
	    // reachable by this class's loader.
        // The path is built from the package, e.g.
        // "/com/ibm/sysmgmt/inventory/collection/JarInfo.txt".
        String              resourceFilePath = "/" + Utilities.class.getPackage().getName().replace('.', '/') + "/JarInfo.txt";

        // Load the properties file
        propertyFile = Utilities.class.getResourceAsStream(resourceFilePath);
        // getResourceAsStream signals an absent resource by returning null rather than throwing.
        if (propertyFile == null)
        {
            throw(new InventoryCollectionException(InventoryCollectionMessage.FILE_NOT_FOUND,
                                         				new Object[] {"JarInfo.txt"}));
        }
        try (InputStream in = propertyFile) {properties.load(in);}
        catch (Throwable t) {throw(new InventoryCollectionException(t));}
        
        // A file without a Version key is reported as an error instead of returning null.
        if(properties.getProperty("Version") == null) {
        	throw(new InventoryCollectionException(InventoryCollectionMessage.VALUE_NOTFOUND,
                                         				new Object[] {"Version"}));
        }

        return(properties.getProperty("Version"));
    }
}
