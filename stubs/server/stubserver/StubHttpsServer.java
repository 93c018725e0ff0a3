// Stand-in for the servers the app calls (the IPTV panel and its app host, the football schedule
// site, TMDB): one HTTPS server on this machine that answers every host from stubs/server/data.
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

/**
 * The HTTPS side: TLS with the certificate the build makes (its names are the hosts in
 * stubs/server/hosts), one server per JVM; {@link StubSites} does the answering.
 */
public final class StubHttpsServer {
  private StubHttpsServer() {}

  /** Set while a server runs in this JVM: JVM-wide, unlike a static field in a sandboxed class. */
  public static final String RUNNING_PROP = "stub.https.running";

  public static HttpsServer start(String bindHost, int port, Path keystore, char[] password, Path data)
      throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(keystore)) {
      ks.load(in, password);
    }
    SSLContext ctx = serverContext(ks, password);
    HttpsServer server;
    try {
      server = HttpsServer.create(new InetSocketAddress(bindHost, port), 50);
    } catch (BindException e) {
      throw new IllegalStateException("cannot bind " + bindHost + ":" + port + ": " + e.getMessage(), e);
    }
    server.setHttpsConfigurator(new HttpsConfigurator(ctx) {
      @Override
      public void configure(HttpsParameters params) {
        params.setSSLParameters(getSSLContext().getDefaultSSLParameters());
      }
    });
    server.createContext("/", new StubSites(data));
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-https");
      t.setDaemon(true);
      return t;
    }));
    server.start();
    System.setProperty(RUNNING_PROP, bindHost + ":" + server.getAddress().getPort());
    return server;
  }

  /**
   * Conscrypt when it is on the class path (Robolectric's), else SunJSSE: a SunJSSE server breaks
   * once Robolectric puts Conscrypt first.
   */
  static SSLContext serverContext(KeyStore ks, char[] password) throws Exception {
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(ks, password);
    Provider conscrypt = Security.getProvider("Conscrypt");
    if (conscrypt == null) {
      try {
        conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
      } catch (ClassNotFoundException e) {
        conscrypt = null;
      }
    }
    SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
    ctx.init(kmf.getKeyManagers(), null, null);
    SSLEngine engine = ctx.createSSLEngine(); // the provider's static set-up happens now
    engine.setUseClientMode(false);
    engine.beginHandshake();
    return ctx;
  }

  /** Starts one server per JVM (a no-op when one runs), with settings from system properties. */
  public static synchronized void ensureStarted() throws Exception {
    if (System.getProperty(RUNNING_PROP) == null) {
      start(System.getProperty("stub.https.bind", "127.0.0.1"),
          Integer.getInteger("stub.https.port", 443),
          Paths.get(System.getProperty("stub.tls.keystore", "target/stub-tls.p12")),
          System.getProperty("stub.tls.password", "changeit").toCharArray(),
          Paths.get(System.getProperty("stub.https.root", "stubs/server/data")));
    }
  }
}
