import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/** java -cp SQLITE_JDBC_CLASSPATH MakeDb.java SQL_SCRIPT OUT_DB
 *  builds the SQLite file OUT_DB anew from SQL_SCRIPT (statements end with ";" at a line end,
 *  "--" lines are comments). The app ships OUT_DB as an asset and copies it on first start. */
public class MakeDb {
    public static void main(String[] a) throws Exception {
        Path script = Path.of(a[0]), out = Path.of(a[1]);
        Files.createDirectories(out.toAbsolutePath().getParent());
        Files.deleteIfExists(out);
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + out.toAbsolutePath());
             Statement st = db.createStatement()) {
            db.setAutoCommit(false);
            StringBuilder sql = new StringBuilder();
            int count = 0;
            for (String line : Files.readAllLines(script, StandardCharsets.UTF_8)) {
                if (line.trim().startsWith("--")) continue;
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    st.executeUpdate(sql.toString());
                    sql.setLength(0);
                    count++;
                }
            }
            if (sql.toString().trim().length() > 0) throw new IllegalStateException("statement without ';' at the end of " + script);
            db.commit();
            System.out.println("MakeDb: " + count + " statements -> " + out);
        }
    }
}
