/*
 * Holds four octets as ints and turns them into an InetAddress on demand, checking their range
 * only at that point.
 */
package com.lorvevel.natcracker.discovery.jstun.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 address held as its four octets.
 */
public class Address
{
	private final int[] octets;

	public Address(int firstOctet, int secondOctet, int thirdOctet, int fourthOctet)
	{
		this.octets = new int[] {firstOctet, secondOctet, thirdOctet, fourthOctet};
	}

	/**
	 * Throws UtilityException when an octet lies outside 0..255.
	 */
	public InetAddress getInetAddress() throws UtilityException, UnknownHostException
	{
		byte[] bytes = new byte[octets.length];
		for (int i = 0; i < octets.length; i++) {
			// Each octet is checked before the narrowing cast, which would otherwise silently wrap
			// an out-of-range value into a byte.
			if (octets[i] < 0 || octets[i] > 255)
				throw new UtilityException("Octet " + octets[i] + " is outside 0..255");
			bytes[i] = (byte) octets[i];
		}
		return InetAddress.getByAddress(bytes);
	}
}
