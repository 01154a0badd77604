// Stands in for the receiver of the error reports (an outside server): posted reports are printed and
// stored as files. Run: java com.elrovik.stubs.errorreport.ErrorReportServer [port [directory]] and start
// the program with -Dcom.elrovik.flower.errorReportUrl=http://localhost:<port>/report
package com.elrovik.stubs.errorreport;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Any request to /report has its body saved as report-N.txt, printed, and answered with status 200
 * and that name; N comes from a counter taken under the class lock.
 */
public class ErrorReportServer {

	private static int count;

	public static HttpServer start(int port, File directory) throws IOException {
		directory.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/report", exchange -> receive(exchange, directory));
		server.start();
		return server;
	}

	private static void receive(HttpExchange exchange, File directory) throws IOException {
		String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String name;
		synchronized (ErrorReportServer.class) {
			name = "report-" + (++count);
		}
		Files.write(new File(directory, name + ".txt").toPath(), report.getBytes(StandardCharsets.UTF_8));
		System.out.println("--- " + name + "\n" + report);
		byte[] answer = name.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File directory = new File(args.length > 1 ? args[1] : "error-reports");
		start(port, directory);
		System.out.println("Receiving error reports on http://localhost:" + port + "/report, stored in " + directory.getAbsolutePath());
	}
}
