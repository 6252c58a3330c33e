/*
 * Stand-in for the help desk platform's database access: an in-memory H2 database, created from
 * servicedesk.sql once per start of the app. Each row comes back as a HashMap keyed by its
 * column labels.
 */
package com.adventnet.servicedesk.server.utils;

import com.adventnet.model.table.CVTableModelImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;

public final class DBUtil {

    private static final JdbcDataSource DATA_SOURCE = new JdbcDataSource();

    static {
        DATA_SOURCE.setURL("jdbc:h2:mem:servicedesk;DB_CLOSE_DELAY=-1");
    }

    private DBUtil() {
    }

    static void create() throws SQLException {
        try (Connection connection = DATA_SOURCE.getConnection()) {
            connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/servicedesk.sql'");
        }
    }

    public static List<HashMap<String, Object>> query(String sql, Object... args) {
        try (Connection connection = DATA_SOURCE.getConnection();
             ResultSet rs = prepare(connection, sql, args).executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
            while (rs.next()) {
                HashMap<String, Object> row = new HashMap<String, Object>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first column of the first row, or null when nothing matched. */
    public static Object value(String sql, Object... args) {
        List<HashMap<String, Object>> rows = query(sql, args);
        return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
    }

    public static CVTableModelImpl page(int startIndex, String sql, Object... args) {
        return new CVTableModelImpl(query(sql, args), startIndex);
    }

    public static int update(String sql, Object... args) {
        try (Connection connection = DATA_SOURCE.getConnection()) {
            return prepare(connection, sql, args).executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... args)
            throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
