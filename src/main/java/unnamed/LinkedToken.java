/*
 * Keeps tokens in a doubly linked chain. The setters keep both directions of a link in step, and
 * the splice operations add or remove one detached token at a time. setNext and setPrev write the
 * other token's back-pointer themselves, so callers set only one side. insertAfter and
 * insertBefore require the inserted token to be unlinked first. unlink detaches this token and
 * joins its neighbours, so a token is moved by calling unlink and then an insert.
 */
package unnamed;

import org.antlr.runtime.ClassicToken;

public class LinkedToken extends ClassicToken
{
public LinkedToken(int kind,String text)
	{
	super(kind, text);
	}
private LinkedToken prev = null, next = null;
public LinkedToken getNext()
	{
	return next;
	}
/**
 * Rejects linking a token to itself, which would make the chain loop, then sets the reverse link
 * on the new neighbour; a null token only clears this side.
 */
public void setNext(final LinkedToken token)
	{
	final boolean debug = TreeNode2.debug;
	if (!debug)
		{
		if (this == token)
			throw new IllegalArgumentException(strings[5] + toString() + "");
		}
	next = token;
	if (debug || token != null)
		token.prev = this;
	}
public LinkedToken getPrev()
	{
	return prev;
	}
/**
 * Mirror of setNext: it refuses a self-link and points the given token's next link back at this
 * token.
 */
public void setPrev(final LinkedToken token)
	{
	final boolean debug = TreeNode2.debug;
	if (!debug)
		{
		if (this == token)
			throw new IllegalArgumentException(strings[4]);
		}
	prev = token;
	if (debug || token != null)
		token.next = this;
	}
/**
 * Splices a detached token in right after this one. Example: with A<->B, A.insertAfter(X) sets
 * X.prev=A, X.next=B, B.prev=X and finally A.next=X, giving A<->X<->B. A token that already has
 * either neighbour is refused with IllegalArgumentException.
 */
public void insertAfter(LinkedToken token)
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = token.getPrev();
	if (!debug)
		{
		if (prev != null)
			throw new IllegalArgumentException(strings[1] + token + strings[0]);
		prev = token.getNext();
		if (prev != null)
			throw new IllegalArgumentException(strings[1] + token + strings[2]);
		token.next = next;
		token.prev = this;
		if (next != null)
			next.prev = token;
		prev = this;
		}
	prev.next = token;
	}
/**
 * The same splice on the other side: X goes between this token's previous neighbour and this
 * token, and this.prev ends up as X.
 */
public void insertBefore(LinkedToken token)
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = token.getPrev();
	if (!debug)
		{
		if (prev != null)
			throw new IllegalArgumentException(strings[3] + token + strings[0]);
		prev = token.getNext();
		if (prev != null)
			throw new IllegalArgumentException(strings[3] + token + strings[2]);
		token.prev = this.prev;
		token.next = this;
		if (this.prev != null)
			this.prev.next = token;
		prev = this;
		}
	prev.prev = token;
	}
/**
 * Joins the neighbours to each other, then clears both of this token's links so it can be inserted
 * elsewhere; at either end of the chain the missing side is skipped.
 */
public void unlink()
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = this.prev;
	if (!debug)
		{
		if (prev != null)
			prev.next = next;
		if (next != null)
			next.prev = this.prev;
		prev = this;
		}
	this.prev = null;
	prev.next = null;
	}

/**
 * Messages for the argument checks above. Each is built at class load by XORing every character
 * with a key chosen by its index modulo 5.
 */
private static final String[] strings;
static
	{
	strings = new String[6];
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[0] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[1] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[2] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[3] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[4] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[5] = decrypt;
	}
	}
}
