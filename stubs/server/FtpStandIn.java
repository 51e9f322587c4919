// Stand-in for the FTP servers the app uploads logs and backups to (Apache FtpServer): any user
// name and password log in, and every upload lands in one folder a run can read back.
package server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Listens on the address this JVM gives the host name the app names (ftp.example and the others
 * mapped in stubs/server/hosts) on the app's port 15671.
 */
public class FtpStandIn {

    public static final int PORT = 15671;

    private final File root;
    private final String host;
    private FtpServer server;

    /** Uploads go under root (log/ and backup/ as the app names them). */
    public FtpStandIn(File root) {
        this(root, "ftp.example");
    }

    public FtpStandIn(File root, String host) {
        this.root = root;
        this.host = host;
    }

    public void start() throws IOException, FtpException {
        InetAddress address = InetAddress.getByName(host);
        if (!address.isLoopbackAddress()) {
            throw new IOException(host + " is not mapped to a loopback address in this JVM (see jdk.net.hosts.file)");
        }
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IOException("cannot make " + root);
        }
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(address.getHostAddress());
        listener.setPort(PORT);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(new AnyUser());
        server = factory.createServer();
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** The file uploaded as name into folder (log or backup), or null. */
    public File uploaded(String folder, String name) {
        File file = new File(new File(root, folder), name);
        return file.isFile() ? file : null;
    }

    /** Lets every name in with any password; all share the root folder. */
    private class AnyUser implements UserManager {

        @Override
        public User authenticate(Authentication authentication) {
            String name = authentication instanceof UsernamePasswordAuthentication
                    ? ((UsernamePasswordAuthentication) authentication).getUsername() : "anonymous";
            return user(authentication instanceof AnonymousAuthentication ? "anonymous" : name);
        }

        @Override
        public User getUserByName(String name) {
            return user(name);
        }

        private User user(String name) {
            BaseUser user = new BaseUser();
            user.setName(name);
            user.setHomeDirectory(root.getAbsolutePath());
            user.setAuthorities(Arrays.<Authority>asList(new WritePermission(), new ConcurrentLoginPermission(0, 0)));
            return user;
        }

        @Override
        public String[] getAllUserNames() {
            return new String[0];
        }

        @Override
        public void delete(String name) {
        }

        @Override
        public void save(User user) {
        }

        @Override
        public boolean doesExist(String name) {
            return true;
        }

        @Override
        public String getAdminName() {
            return "admin";
        }

        @Override
        public boolean isAdmin(String name) {
            return false;
        }
    }
}
