// Stand-in for greenDAO's Query and QueryBuilder: selects every row of the DAO's table.
package daoquery;

import org.greenrobot.greendao.AbstractDao;

public class CompiledQuery {
    public final Thread ownerThread = Thread.currentThread();
    public final AbstractDao dao;
    public final String sql;
    public final String[] parameters;
    public final DaoAccess daoAccess;

    CompiledQuery(AbstractDao dao, String sql, String[] parameters) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = parameters;
        this.daoAccess = new DaoAccess(dao);
    }

    public static class DaoAccess {
        public final AbstractDao dao;

        DaoAccess(AbstractDao dao) {
            this.dao = dao;
        }
    }

    public static class Builder {
        private final AbstractDao dao;

        public Builder(AbstractDao dao) {
            this.dao = dao;
        }

        public CompiledQuery build() {
            // Uses SELECT * only, whereas greenDAO names each column, aliased T, and appends
            // where, order and limit clauses.
            return new CompiledQuery(dao, "SELECT * FROM \"" + dao.getTablename() + "\"", new String[0]);
        }
    }
}
