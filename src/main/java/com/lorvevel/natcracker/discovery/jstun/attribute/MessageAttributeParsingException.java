/*
 * Attribute exception for parse failures; catching the parent type also catches this.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

public class MessageAttributeParsingException extends MessageAttributeException
{

	private static final long serialVersionUID = 3258409534426263605L;

	public MessageAttributeParsingException(String mesg)
	{
		super(mesg);
	}
}
