/*
 * Header exception for parse failures; catching the parent type also catches this.
 */
package com.lorvevel.natcracker.discovery.jstun.header;

public class MessageHeaderParsingException extends MessageHeaderException
{

	private static final long serialVersionUID = 3544393617029607478L;

	public MessageHeaderParsingException(String mesg)
	{
		super(mesg);
	}

}
