package com.lorvevel.natcracker.common;

/**
 * The mapping policy for a gateway connection
 *
 */
public enum PortMappingPolicy {
	/**
	 * Endpoint Independent Mapping: the NAT reuses the port mapping for all
	 * subsequent packets sent from the same internal IP address and port
	 * (X:x) to any external IP address and port.
	 */
	ENDPOINT_INDEPENDENT, 

	/**
	 * Address Dependent Mapping: the NAT reuses the port mapping for subsequent
	 * packets sent from the same internal IP address and port (X:x) to the same
	 * external IP address (Z:any), regardless of the external port (z). If
	 * [X:x] sends a packet to a different host [Z':z'], a new mapping is used.
	 */
	HOST_DEPENDENT,
	
	/**
	 * Address and Port Dependent Mapping: the NAT reuses the port mapping
	 * for subsequent packets sent from the same internal IP address and port
	 * (X:x) to the same external IP address and port (Z:z). If [X:x] sends to
	 * a different [Z:z'] or [Z':z'], a new mapping is used.
	 */
	PORT_DEPENDENT
}
