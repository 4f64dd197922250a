/*
 * Carries the address and port a STUN server answers from when asked to change both, with all
 * behaviour inherited from MappedAddress.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

import com.lorvevel.natcracker.discovery.jstun.utils.Address;

/**
 * The STUN CHANGED-ADDRESS attribute: the address and port a server answers from when asked to
 * change both.
 */
public class ChangedAddress extends MappedAddress
{
	public ChangedAddress(Address address, int port)
	{
		super(address, port);
	}
}
