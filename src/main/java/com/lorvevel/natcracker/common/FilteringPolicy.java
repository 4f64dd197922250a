package com.lorvevel.natcracker.common;

/**
 * The filtering policy for a gateway connection
 * 
 */
public enum FilteringPolicy {

    /**
	 * A NAT MAY use the following filtering scheme:
	 * <ul>
	 * <li>Any external host can send a packet to the client by sending that
	 * packet to the mapped external address.</li>
	 * </ul>
	 */
    ENDPOINT_INDEPENDENT,

    /**
	 * A NAT MAY use the following filtering scheme:
	 * <ul>
	 * <li>An external host [X:x] can send a packet to the client's mapped
	 * external address only if the client has previously sent a packet to host
	 * [X:any].</li>
	 * </ul>
	 * This is often referred to as "address dependent filtering", as there is a
	 * dependence on the destination IP address of outgoing packets.
	 */
    HOST_DEPENDENT,

    /**
	 * A NAT MAY use the following filtering scheme:
	 * <ul>
	 * <li>An external host [X:x] can send a packet to the client's mapped
	 * external address only if the client has previously sent a packet to host
	 * [X:x].</li>
	 * </ul>
	 * This is often referred to as "address and port dependent filtering".
	 */
    PORT_DEPENDENT

}
