// Stands for WorkManager's WorkDatabase (not served): work specs by id, in memory; n() is its spec DAO.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import workmodel.WorkSpec;

public class WorkDatabase {
    public final Map<String, WorkSpec> specs = new HashMap<>();

    /**
     * Returns itself, unlike WorkManager's WorkSpecDao.
     */
    public WorkDatabase n() {
        return this;
    }

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
