/*
 * Immutable pair of a four-octet Address and a port; neither is checked here, so range errors only
 * surface when the Address is converted.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

import com.lorvevel.natcracker.discovery.jstun.utils.Address;

/**
 * The STUN MAPPED-ADDRESS attribute: the address and port a server saw a request come from.
 * ChangedAddress has the same shape and extends it.
 */
public class MappedAddress
{
	private final Address address;
	private final int port;

	public MappedAddress(Address address, int port)
	{
		this.address = address;
		this.port = port;
	}

	public Address getAddress()
	{
		return address;
	}

	public int getPort()
	{
		return port;
	}
}
