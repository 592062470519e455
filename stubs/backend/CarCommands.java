/*
 * Part of the backend stand-in (see BackendServer): the owner's cars (get-list-cars-me,
 * set-car-me, delete-car-me), kept per user in Store.cars.
 */
package backend;

import com.google.gson.Gson;

import java.util.Map;

public class CarCommands implements Commands {

    final Store store;
    final Gson gson = new Gson();

    public CarCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        Store.User user = store.byKey(key);
        switch (cmd) {
            case "get-list-cars-me":
                // The app takes the whole list in one reply (it stops paging after page 0).
                return user == null ? "-1" : store.carsOf(user).isEmpty() || !"0".equals(form.getOrDefault("currentpage", "0"))
                        ? "-2" : gson.toJson(store.carsOf(user));
            case "set-car-me":
                return user == null ? "-1" : save(user, gson.fromJson(data, Store.Car.class));
            case "delete-car-me":
                return user == null ? "-1" : delete(user, data.trim());
        }
        return null;
    }

    /** An empty id adds the car; another is the id of one of the user's cars, which is changed. */
    String save(Store.User user, Store.Car in) {
        Store.Car car = in.id == null || in.id.isEmpty() ? new Store.Car() : car(user, in.id);
        if (car == null) {
            return "200";
        }
        if (car.id == null) {
            car.id = String.valueOf(store.newId());
            car.owner = user;
            store.cars.add(car);
        }
        car.typeCar = in.typeCar;
        car.typeWeight = in.typeWeight;
        car.typeColor = in.typeColor;
        car.productionYear = in.productionYear;
        car.NO = in.NO;
        car.Value = in.Value;
        return "100";
    }

    /** A car that was sent for repair stays: its requests' history shows it. */
    String delete(Store.User user, String id) {
        Store.Car car = car(user, id);
        if (car == null) {
            return "200";
        }
        for (Store.RequestGroup group : store.groups) {
            if (group.car == car) {
                return "300";
            }
        }
        store.cars.remove(car);
        return "100";
    }

    Store.Car car(Store.User user, String id) {
        for (Store.Car car : store.carsOf(user)) {
            if (car.id.equals(id)) {
                return car;
            }
        }
        return null;
    }
}
