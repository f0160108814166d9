/*
 * Provides a component that stores and fetches PersonEntity objects through one EntityManager,
 * which is opened when the component activates and closed when it deactivates. Both service
 * methods are synchronized on the instance, so only one caller uses the shared manager at a time.
 */
package lu.taltalia.objectdb_test.admin;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import lu.taltalia.objectdb_test.api.PersonAdminAPI;
import lu.taltalia.objectdb_test.entity.PersonEntity;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;

@Component(immediate = true, service = { PersonAdminAPI.class })
public class PersonAdmin implements PersonAdminAPI {
    

    private EntityManagerFactory entityManagerFactory;
    private EntityManager entityManager;

    @Activate
    public void activate() {
        // connect to the ObjectDB server
        entityManagerFactory
            = Persistence.createEntityManagerFactory(
                "objectdb://localhost:6136/sample.odb"
                + ";user=admin"
                + ";password=YOUR_PASSWORD");
        entityManager = entityManagerFactory.createEntityManager();
    }

    @Deactivate
    public void deactivate() {
        // close the database
        entityManager.close();
        entityManagerFactory.close();
    }

    @Override
    public synchronized void savePerson(PersonEntity person) {
        entityManager.getTransaction().begin();
        try {
            entityManager.persist(person);
            entityManager.getTransaction().commit();
        } finally {
            // If persist or commit throws, the transaction is still active here, so it is rolled
            // back before the exception propagates. After a successful commit it is no longer
            // active and nothing is undone.
            if (entityManager.getTransaction().isActive())
                entityManager.getTransaction().rollback();
        }
        
    }

    @Override
    public synchronized PersonEntity loadPerson(Long id) {
        // JPA find returns null when no person has this id.
        return entityManager.find(PersonEntity.class, id);
    }

}
