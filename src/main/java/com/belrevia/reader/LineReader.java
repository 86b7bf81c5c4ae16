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
		int i = 0, f = 0;
		synchronized (super.lock) {

			while ((i = read()) != -1) {

				// Only CR followed by LF ends a line, and both are dropped; a lone CR or LF stays
				// in the returned text.
				if (f != 0 && i == 10) {

					return sb.substring(0, sb.length() - 1);
				}

				f = i == 13 ? 1 : 0;

				sb.append((char) i);
			}
		}

		String str = sb.toString();

		return str.length() == 0 ? null : str;
	}
}
