/*
 * Sends HTTP requests over TLS, trusting only the certificate in the bundled server.crt file, and
 * reports the outcome to a listener. send builds the URL and connection on the calling thread and
 * records the request with its listener in two maps guarded by the object's lock. It then hands
 * the body upload, the connect and the response delivery to a single-thread executor. Every path
 * ends in removeRequest, so the maps hold only requests still in flight.
 */
package app.core;

import b4.GdxRuntimeException;
import b4.ObjectMap;
import b4.StreamUtils;

import c4.AsyncExecutor;
import c4.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import w3.HttpStatus;

import x2.Gdx;
import x2.Net;

public class HttpConnector {
	/**
	 * One worker thread, so submitted requests run one at a time in submission order, and a slow
	 * request delays all later ones.
	 */
	public final AsyncExecutor executor = new AsyncExecutor(1);
	
	/**
	 * Both maps are keyed by the request object and are used from the caller's thread and the
	 * worker thread, hence the synchronized accessors below.
	 */
	public final ObjectMap<Net.HttpRequest, HttpURLConnection> connections = new ObjectMap<Net.HttpRequest, HttpURLConnection>();
	public final ObjectMap<Net.HttpRequest, Net.HttpResponseListener> listeners = new ObjectMap<Net.HttpRequest, Net.HttpResponseListener>();

	public synchronized Net.HttpResponseListener getCallback(Net.HttpRequest httpRequest) {
		return listeners.get(httpRequest);
	}
	
	public synchronized void storeRequest(Net.HttpRequest request, Net.HttpResponseListener httpResponseListener, HttpURLConnection connection) {
		connections.put(request, connection);
		listeners.put(request, httpResponseListener);
	}

	public synchronized void removeRequest(Net.HttpRequest httpRequest) {
		connections.remove(httpRequest);
		listeners.remove(httpRequest);
	}

	public void send(Net.HttpRequest request, Net.HttpResponseListener listener) {
		if (request.getUrl() == null) {
			listener.failed(new GdxRuntimeException("can't process a HTTP request without URL set"));
			return;
		}

		try {
			final String httpMethod = request.getMethod();
			
			URL requestUrl = null;
			if (httpMethod.equalsIgnoreCase("GET")) {
				String value = request.getContent();
				String query;
				if (value == null || "".equals(value))
					query = "";
				else
					query = "?" + value;
				requestUrl = new URL(request.getUrl() + query);
			} else {
				requestUrl = new URL(request.getUrl());
			}
			
			// Verify the connection against the bundled server.crt certificate
			
			// Load CAs from an InputStream
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			InputStream caInput = new BufferedInputStream(Gdx.files.internal("server.crt").read());
			Certificate ca;
			try {
				ca = cf.generateCertificate(caInput);
				System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
			} finally {
				caInput.close();
			}

			// Create a KeyStore containing our trusted CAs
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// A KeyStore that has not been loaded rejects setCertificateEntry, so loading from
			// null first creates an empty store.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, tmf.getTrustManagers(), null);
			
			// Because of the cast, a URL that does not open an HTTPS connection throws here, and
			// the outer catch reports it to the listener.
			final HttpsURLConnection urlConnection = (HttpsURLConnection)requestUrl.openConnection();

			// Only POST and PUT send a body; for GET the content went into the query, and other
			// methods ignore it.
			final boolean doingOutput = httpMethod.equalsIgnoreCase("POST") || httpMethod.equalsIgnoreCase("PUT");
			urlConnection.setDoOutput(doingOutput);
			urlConnection.setDoInput(true);
			urlConnection.setRequestMethod(httpMethod);
			
			//ssl certificate stuff
			urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
			urlConnection.setInstanceFollowRedirects(request.getFollowRedirects());

			// The request is stored before the task is submitted, so the worker's getCallback
			// lookup finds the listener.
			storeRequest(request, listener, urlConnection);

			Map<String, String> content = request.getHeaders();
			for (Map.Entry<String, String> header : content.entrySet()) {
				urlConnection.addRequestProperty(header.getKey(), header.getValue());
			}

			// The same timeout in milliseconds limits both connecting and each read; for
			// HttpURLConnection, zero means no limit.
			urlConnection.setConnectTimeout(request.getTimeOut());
			urlConnection.setReadTimeout(request.getTimeOut());

			executor.submit(new AsyncTask<Void>() {
				
				@Override
				public Void call() {
					try {
						if (doingOutput) {
							// A string body takes precedence, and the content stream is used only
							// when the string is null; with neither, no body is written.
							String contentString = request.getContent();
							if (contentString != null) {
								OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());
								try {
									writer.write(contentString);
								} finally {
									StreamUtils.closeQuietly(writer);
								}
							} else {
								InputStream contentStream = request.getContentStream();
								if (contentStream != null) {
									OutputStream os = urlConnection.getOutputStream();
									try {
										StreamUtils.copyStream(contentStream, os);
									} finally {
										StreamUtils.closeQuietly(os);
									}
								}
							}
						}
						urlConnection.connect();

						// Building the response calls getResponseCode, which reads the status line
						// before the listener sees it.
						ConnectionResponse response = new ConnectionResponse(urlConnection);
						try {
							// The listener is looked up again rather than captured, so a request
							// already removed from the map gets no response callback.
							Net.HttpResponseListener httpResponseListener = getCallback(request);
							if (httpResponseListener != null) {
								httpResponseListener.handleHttpResponse(response);
							}
							removeRequest(request);
						} finally {
							urlConnection.disconnect();
						}
					} catch (Exception e) {
						// Any failure in the task lands here, including an exception thrown by the
						// listener's own handleHttpResponse; failed is then called and the request
						// is removed in a finally, even if failed throws.
						urlConnection.disconnect();
						try {
							listener.failed(e);
						} finally {
							removeRequest(request);
						}
					}

					return null;
				}
			});
		} catch (Exception e) {
			// Failures during setup, such as a malformed URL, a missing certificate file or the
			// cast above, are reported on the caller's thread.
			try {
				listener.failed(e);
			} finally {
				removeRequest(request);
			}
			return;
		}
	}


	public static class ConnectionResponse implements Net.HttpResponse {
		
		public final HttpURLConnection connection;
		public HttpStatus status;
		
		public ConnectionResponse (HttpURLConnection connection) {
			this.connection = connection;
			try {
				// The code is read once here; an IOException while reading it gives a status of
				// -1.
				this.status = new HttpStatus(connection.getResponseCode());
			} catch (IOException e) {
				this.status = new HttpStatus(-1);
			}
		}
		
		@Override
		public HttpStatus getStatus () {
			return status;
		}
		
	}
}
