package com.lorvevel.natcracker.common;

public enum PortAllocationPolicy {
	/**
	 * How the gateway device chooses external ports for new mappings:
	 * 
	 * PORT_PRESERVATION - the external port equals the internal port of the
	 * mapping.
	 * 
	 * PORT_CONTIGUITY - the external ports follow a linear function x=P*i+c,
	 * where i is the index of the mapping request, P the port increment
	 * between two consecutive mappings and c the first mapped port.
	 * 
	 * RANDOM - none of the patterns above can be observed.
	 */	
	PORT_PRESERVATION, 
	/**
	 * P is held in GatewayDevice's port increment, e.g. c=5000 and P=2 give 5000, 5002, 5004.
	 */
	PORT_CONTIGUITY, 
	RANDOM
}
