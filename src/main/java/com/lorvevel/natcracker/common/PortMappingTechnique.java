package com.lorvevel.natcracker.common;

/**
 * Common port mapping techniques
 * (NONE  <  ACQUIRE < PREDICT_CONTIGUITY < PREDICT_PRESERVATION)
 * 
 */
public enum PortMappingTechnique {
	/**
	 * Port prediction based on the observation of the local port 
	 * and the external assigned port
	 */
	PREDICT_PRESERVATION, 
	
	/**
	 * Port prediction based on the observation of the local port, 
	 * the external assigned port and the port increment value
	 */
	PREDICT_CONTIGUITY, 
	
	/**
	 * Port mapped by the application via the UPnP API
	 */
	ACQUIRE,
	
	/**
	 * no mapping technique
	 */
	NONE
}
