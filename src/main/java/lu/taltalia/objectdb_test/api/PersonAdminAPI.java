/*
 * Service contract for storing a person and fetching one by id.
 */
package lu.taltalia.objectdb_test.api;

import lu.taltalia.objectdb_test.entity.PersonEntity;

public interface PersonAdminAPI {
    public void savePerson(PersonEntity person);
    public PersonEntity loadPerson(Long id);
}
