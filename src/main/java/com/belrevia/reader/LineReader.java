/*
 * BufferedReader whose readLine ends a line only at a CR LF pair; a lone CR or LF stays in the
 * text, and null signals an exhausted stream.
 */
package com.belrevia.reader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

final public class LineReader extends BufferedReader {

	public LineReader(Reader in) {

		super(in);
	}

	@Override
	final public String readLine() throws IOException {

		StringBuilder sb = new StringBuilder();
		int ch = 0, afterCr = 0;
		synchronized (super.lock) {

			while ((ch = read()) != -1) {

				if (afterCr != 0 && ch == 10) {

					// The CR was already appended, so dropping the last character removes it; a
					// bare "\r\n" gives an empty string.
					return sb.substring(0, sb.length() - 1);
				}

				afterCr = ch == 13 ? 1 : 0;

				sb.append((char) ch);
			}
		}

		String str = sb.toString();

		return str.length() == 0 ? null : str;
	}
}
