// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch.record;

/**
 * Maps the activities whose visits are recorded to ids and back.
 */
public interface RecordIdClassMap {
    Class<?> getRecordClassById(int id);

    int getIdByRecordClass(Class<?> clazz);
}
