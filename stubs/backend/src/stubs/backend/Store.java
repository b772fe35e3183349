/*
 * Stand-in for the app's server: its data, held in memory and loaded from stubs/backend/seed.json.
 * Every request of the REST API, every socket event and every admin change goes through the
 * synchronized methods here, which change the data, answer in the shapes that the app's response
 * classes parse, and push the matching socket events through Sockets.
 */
package stubs.backend;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

final class Store {
    static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final long DAY = 86_400_000L;
    private static final int PAGE_SIZE = 10;

    // Work states, as the app's WorkState enum numbers them.
    static final int CHECKED_IN = 1, CHECKED_IN_MANUALLY = 2, CHECKED_OUT = 3, ON_BREAK = 4, ABSENCE = 5;

    // Error codes, as the app's ErrorHandler reads them.
    static final long INTERNAL = 1, INVALID_PARAMS = 10, UNAUTHORIZED = 20, INVALID_CREDENTIALS = 1002,
            EXISTING_USER = 1003, INACTIVE_USER = 1103, CHECK_TOKEN = 4002, NOT_ALLOWED = 4003, NOT_FOUND = 5401,
            DIFFERENT_COMPANY = 5402, DOOR_CANNOT_OPEN = 5403, EXISTS = 5404, NO_MORE_PARKING = 7001, ALREADY_RESERVED = 7002;

    /** A refused request: the HTTP status and the body {"message", "code"} (or a socketError). */
    static final class ApiError extends RuntimeException {
        final int status;
        final long code;

        ApiError(int status, long code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Map<String, Object> body() {
            return map("message", getMessage(), "code", code);
        }
    }

    public static class Company {
        public long id, created, modified;
        public String name, logo, background, primaryColor, secondaryColor, defaultLanguage;
        public boolean worklogEnabled, emergency;
        public int parkingModuleStatus;
    }

    public static class Site {
        public long id, companyId;
        public String name, address, zip, city, country;
        public boolean isPublic, ableInvite, hasGate, hasParking;
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public String qrToken;
    }

    /** A user of the app, and a colleague of the others in the company. */
    public static class Person {
        public long id, companyId, lastLogin;
        public String email, password, firstName, lastName, position = "", phoneNumber = "", filename = "";
        public boolean active = true, completeProfile, hasDoors, deleted;
        public Long awayFrom, awayTo, breakEnds, passwordResetAsked;
        /** A state set through the admin endpoint (such as 6, busy) until the person's next check-in or out. */
        public Integer status;
        /** Seed only: the state to start in. */
        public int state;
        public Set<String> deviceTokens = new LinkedHashSet<>();
    }

    public static class WorkLog {
        public long id, userId;
        public int statusId;
        public Long checkIn, checkOut;
        public boolean manualCheckIn, manualCheckOut, postCreated;
        /** Seed only: a closed work log's day (from today) and its times. */
        public int day;
        public String from, to;
    }

    public static class Message {
        public long id, companyId, createdById, created, modified;
        public String title, content, text;
        public int daysAgo;
    }

    public static class Guest {
        public long id;
        public String firstName, lastName, email, representedCompany, comment, language;
        public boolean arrived;
    }

    public static class Meeting {
        public long id, companyId, hostId, addressId, date, end, created;
        public String title, message, comment, from, to;
        public boolean manual;
        public int day;
        public List<Long> colleagues = new ArrayList<>();
        public List<Guest> guests = new ArrayList<>();
    }

    public static class Vehicle {
        public long id, userId;
        public Long guestId;
        public String name, licencePlateNumber;
        public boolean active;
    }

    public static class EntryGate {
        public long id, parkingGroupId, deviceId, officeId;
        public String name;
        public boolean active;
    }

    public static class ParkingGroup {
        public long id, companyId;
        public String name;
        public boolean active;
        /** 0: the company's own people, 1: guests. */
        public int type;
        public List<EntryGate> entryGates = new ArrayList<>();
    }

    public static class Place {
        public long id, parkingGroupId;
        public String name;
    }

    public static class Reservation {
        public long id, placeId, userId, day;
        public Long guestId;
        public boolean active = true;
    }

    public static class Door {
        public long id, companyId;
        public String rfid, name;
        public boolean exit;
    }

    public static class Data {
        public List<Company> companies = new ArrayList<>();
        public List<Site> sites = new ArrayList<>();
        public List<Person> users = new ArrayList<>();
        public List<WorkLog> workLogs = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Meeting> meetings = new ArrayList<>();
        public List<Vehicle> vehicles = new ArrayList<>();
        public List<ParkingGroup> parkingGroups = new ArrayList<>();
        public List<Place> places = new ArrayList<>();
        public List<Reservation> reservations = new ArrayList<>();
        public List<Door> doors = new ArrayList<>();
        public List<Map<String, Object>> doorOpenings = new ArrayList<>();
    }

    private final Path seedFile;
    private Sockets sockets;
    Data data;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private long nextId;

    Store(Path seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    void sockets(Sockets sockets) {
        this.sockets = sockets;
    }

    // ---- loading ------------------------------------------------------------------------------

    /** Loads the seed again: all changes, sessions and uploads are dropped. */
    synchronized void reset() {
        try {
            data = JSON.readValue(seedFile.toFile(), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile, e);
        }
        tokens.clear();
        images.clear();
        nextId = 1000;
        long now = System.currentTimeMillis(), today = dayStart(now);
        for (Company c : data.companies) images.put(c.logo, png(c.primaryColor));
        for (Person p : data.users) {
            if (!p.filename.isEmpty()) images.put(p.filename, png(String.format("#%06x", p.filename.hashCode() & 0xffffff)));
            if (p.state == CHECKED_IN || p.state == CHECKED_IN_MANUALLY || p.state == ON_BREAK) {
                workLog(p.id, p.state == ON_BREAK ? CHECKED_IN : p.state, now - 3 * 3_600_000L, p.state == CHECKED_IN_MANUALLY);
            }
            if (p.state == ON_BREAK) {
                p.breakEnds = workLog(p.id, ON_BREAK, now - 600_000L, false).checkOut = now + 300_000L;
            }
            if (p.state == ABSENCE) {
                p.awayFrom = today - DAY;
                p.awayTo = today + 3 * DAY - 1;
            }
            if (p.state > ABSENCE) p.status = p.state;
        }
        for (WorkLog w : data.workLogs) {
            if (w.from == null) continue;
            long start = millis(LocalDate.now().plusDays(w.day));
            w.checkIn = start + LocalTime.parse(w.from).toSecondOfDay() * 1000L;
            w.checkOut = start + LocalTime.parse(w.to).toSecondOfDay() * 1000L;
        }
        for (Message m : data.messages) m.created = m.modified = now - m.daysAgo * DAY;
        for (Meeting m : data.meetings) {
            m.date = today + m.day * DAY + LocalTime.parse(m.from).toSecondOfDay() * 1000L;
            m.end = today + m.day * DAY + LocalTime.parse(m.to).toSecondOfDay() * 1000L;
            m.created = now;
        }
    }

    private WorkLog workLog(long userId, int statusId, long checkIn, boolean manual) {
        WorkLog w = new WorkLog();
        w.id = nextId++;
        w.userId = userId;
        w.statusId = statusId;
        w.checkIn = checkIn;
        w.manualCheckIn = manual;
        data.workLogs.add(w);
        return w;
    }

    /** A plain square of one colour, for profile photos and logos that nobody uploaded. */
    private static byte[] png(String colour) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.substring(1), 16);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- users and sessions -------------------------------------------------------------------

    /** The user of a token, with or without "Bearer "; an unknown token is an expired session. */
    synchronized Person user(String token) {
        Person p = token == null ? null : person(tokens.get(token.replaceFirst("^Bearer ", "")));
        if (p == null) throw new ApiError(401, UNAUTHORIZED, "Unauthorized");
        if (!p.active) throw new ApiError(403, INACTIVE_USER, "Inactive user");
        return p;
    }

    /** The user whom a socket connection's token belongs to, or null (the connection is refused). */
    synchronized Person socketUser(String token) {
        try {
            return user(token);
        } catch (ApiError e) {
            return null;
        }
    }

    private Person person(Long id) {
        return id == null ? null : data.users.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private Company company(long id) {
        return data.companies.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private static String tokenOf(String auth) {
        return auth.replaceFirst("^Bearer ", "");
    }

    synchronized Map<String, Object> login(Map<String, Object> body) {
        String email = text(body, "email"), password = text(body, "password");
        Person p = data.users.stream().filter(u -> !u.deleted && u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
        if (p == null || p.password == null || !p.password.equals(password)) {
            throw new ApiError(401, INVALID_CREDENTIALS, "Invalid e-mail or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, p.id);
        p.lastLogin = System.currentTimeMillis();
        return userResponse(p, token);
    }

    synchronized Map<String, Object> forgotPassword(Map<String, Object> body) {
        String email = text(body, "email");
        Person p = data.users.stream().filter(u -> !u.deleted && u.email.equalsIgnoreCase(email.trim())).findFirst()
                .orElseThrow(() -> new ApiError(404, INVALID_CREDENTIALS, "No user with this e-mail"));
        p.passwordResetAsked = System.currentTimeMillis();
        return ok();
    }

    synchronized Map<String, Object> refreshUser(String auth) {
        return userResponse(user(auth), tokenOf(auth));
    }

    /** modify-user-profile: the profile setup of a new user and the later edits, photo and vehicles included. */
    synchronized Map<String, Object> modifyProfile(String auth, Map<String, String> form, byte[] photo) {
        Person p = user(auth);
        if (!String.valueOf(p.id).equals(form.get("id")) || blank(form.get("firstname")) || blank(form.get("lastname"))) {
            throw new ApiError(400, INVALID_PARAMS, "Invalid parameters");
        }
        String email = form.getOrDefault("email", p.email).trim();
        if (data.users.stream().anyMatch(u -> u != p && u.email.equalsIgnoreCase(email))) {
            throw new ApiError(409, EXISTING_USER, "A user with this e-mail exists");
        }
        String password = form.get("password"), oldPassword = form.get("oldPassword");
        // The profile sends an empty new password when the password stays.
        if (blank(password)) password = oldPassword = null;
        if (oldPassword != null && !oldPassword.equals(p.password)) {
            throw new ApiError(401, INVALID_CREDENTIALS, "The old password is wrong");
        }
        if (password != null && oldPassword == null && p.completeProfile) {
            throw new ApiError(400, INVALID_PARAMS, "The old password is needed");
        }
        List<String> plates = new ArrayList<>();
        for (String key : List.of("firstVehicle", "secondVehicle")) {
            String plate = form.getOrDefault(key, "").trim();
            if (plate.isEmpty()) continue;
            if (data.vehicles.stream().anyMatch(v -> v.userId != p.id && v.licencePlateNumber.equalsIgnoreCase(plate))) {
                throw new ApiError(409, EXISTS, "The vehicle belongs to another user");
            }
            plates.add(plate);
        }
        if (form.containsKey("firstVehicle") || form.containsKey("secondVehicle")) {
            data.vehicles.removeIf(v -> v.userId == p.id && plates.stream().noneMatch(v.licencePlateNumber::equalsIgnoreCase));
            for (String plate : plates) {
                if (vehicles(p).stream().noneMatch(v -> v.licencePlateNumber.equalsIgnoreCase(plate))) addVehicle(p, plate, plate);
            }
        }
        p.email = email;
        p.firstName = form.get("firstname").trim();
        p.lastName = form.get("lastname").trim();
        p.position = form.getOrDefault("position", p.position).trim();
        p.phoneNumber = form.getOrDefault("phoneNumber", p.phoneNumber).trim();
        if (password != null) p.password = password;
        if ("true".equals(form.get("deletePicture"))) p.filename = "";
        if (photo != null) {
            p.filename = "user-" + p.id + "-" + nextId++ + ".jpg";
            images.put(p.filename, photo);
        }
        p.completeProfile = true;
        userChanged(p);
        return userResponse(p, tokenOf(auth));
    }

    synchronized Map<String, Object> away(String auth, Map<String, Object> body) {
        Person p = user(auth);
        Long from = number(body.get("awayFrom")), to = number(body.get("awayTo"));
        if ((from == null) != (to == null) || (from != null && from > to)) {
            throw new ApiError(400, INVALID_PARAMS, "Invalid absence");
        }
        p.awayFrom = from;
        p.awayTo = to;
        stateChanged(p);
        userChanged(p);
        return userResponse(p, tokenOf(auth));
    }

    synchronized Map<String, Object> device(String auth, Map<String, Object> body, boolean subscribe) {
        Person p = user(auth);
        String deviceToken = text(body, "deviceToken");
        if (subscribe) p.deviceTokens.add(deviceToken);
        else p.deviceTokens.remove(deviceToken);
        return ok();
    }

    synchronized Map<String, Object> colleagues(String auth, long companyId, int page) {
        Person p = user(auth);
        sameCompany(p, companyId);
        List<Object> all = data.users.stream().filter(u -> u.companyId == companyId && u.id != p.id)
                .sorted(Comparator.comparing((Person u) -> u.lastName).thenComparing(u -> u.firstName))
                .map(this::colleague).collect(Collectors.toList());
        return page(all, page, "users");
    }

    synchronized Map<String, Object> addresses(String auth, long companyId) {
        sameCompany(user(auth), companyId);
        return ok("companyId", companyId, "addresses", sites(companyId));
    }

    /** A profile photo (token needed) or a company logo (no token). */
    synchronized byte[] image(String name, String token, boolean profile) {
        if (profile) user(token);
        byte[] image = images.get(name);
        if (image == null) throw new ApiError(404, NOT_FOUND, "No such image");
        return image;
    }

    // ---- messages -----------------------------------------------------------------------------

    synchronized Map<String, Object> messages(String auth, long companyId, int page) {
        sameCompany(user(auth), companyId);
        List<Object> all = data.messages.stream().filter(m -> m.companyId == companyId)
                .sorted(Comparator.comparingLong((Message m) -> m.modified).reversed())
                .map(this::message).collect(Collectors.toList());
        return page(all, page, "messages");
    }

    synchronized Map<String, Object> message(String auth, long id) {
        Person p = user(auth);
        Message m = data.messages.stream().filter(x -> x.id == id && x.companyId == p.companyId).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such message"));
        return ok("message", message(m));
    }

    // ---- meetings -----------------------------------------------------------------------------

    /** The meetings of the user's day that holds the given time, or from today on when there is none. */
    synchronized Map<String, Object> meetings(String auth, Long date) {
        Person p = user(auth);
        long from = dayStart(date == null ? System.currentTimeMillis() : date);
        long to = date == null ? Long.MAX_VALUE : from + DAY;
        return ok("meetings", meetingsOf(p, from, to));
    }

    /** The meetings of a month (1 to 12). */
    synchronized Map<String, Object> meetingsMonth(String auth, int year, int month) {
        Person p = user(auth);
        if (month < 1 || month > 12) throw new ApiError(400, INVALID_PARAMS, "Invalid month");
        LocalDate first = LocalDate.of(year, month, 1);
        return ok("meetings", meetingsOf(p, millis(first), millis(first.plusMonths(1))));
    }

    synchronized Map<String, Object> meeting(String auth, long id) {
        return ok("meeting", List.of(meeting(visibleMeeting(user(auth), id))));
    }

    /** Creates a meeting (body without inviteId) or changes one (with it); only its host may change it. */
    synchronized Map<String, Object> saveMeeting(String auth, Map<String, Object> body) {
        Person p = user(auth);
        Meeting m;
        if (body.containsKey("inviteId")) {
            m = visibleMeeting(p, number(body.get("inviteId")));
            if (m.hostId != p.id) throw new ApiError(403, NOT_ALLOWED, "Only the host may change the meeting");
            meetingChanged(m);
        } else {
            m = new Meeting();
            m.id = nextId++;
            m.created = System.currentTimeMillis();
            m.hostId = p.id;
            m.companyId = p.companyId;
        }
        Long companyId = number(body.get("companyId")), date = number(body.get("date")), end = number(body.get("end"));
        Long addressId = number(body.get("addressId"));
        if (companyId != null) sameCompany(p, companyId);
        if (blank(text(body, "title")) || blank(text(body, "message")) || date == null || end == null || date >= end
                || addressId == null || sites(p.companyId).stream().noneMatch(s -> s.id == addressId)) {
            throw new ApiError(400, INVALID_PARAMS, "Invalid meeting");
        }
        List<Long> colleagues = new ArrayList<>();
        for (Object id : list(body.get("colleagues"))) {
            Person c = person(number(id));
            if (c == null || c.companyId != p.companyId || c.deleted) throw new ApiError(400, INVALID_PARAMS, "Unknown colleague");
            colleagues.add(c.id);
        }
        List<Guest> guests = new ArrayList<>();
        for (Object o : list(body.get("invitees"))) {
            if (!(o instanceof Map)) throw new ApiError(400, INVALID_PARAMS, "Invalid guest");
            Map<?, ?> g = (Map<?, ?>) o;
            Guest known = guest(p.companyId, number(g.get("id")));
            Guest guest = known != null ? known : new Guest();
            if (known == null) guest.id = nextId++;
            guest.firstName = String.valueOf(g.get("first"));
            guest.lastName = String.valueOf(g.get("last"));
            guest.email = String.valueOf(g.get("email"));
            guest.representedCompany = String.valueOf(g.get("company"));
            guest.language = String.valueOf(g.get("language"));
            guests.add(guest);
        }
        if (colleagues.isEmpty() && guests.isEmpty()) throw new ApiError(400, INVALID_PARAMS, "No participants");
        m.title = text(body, "title");
        m.message = text(body, "message");
        m.date = date;
        m.end = end;
        m.addressId = addressId;
        m.colleagues = colleagues;
        m.guests = guests;
        if (!data.meetings.contains(m)) data.meetings.add(m);
        meetingChanged(m);
        return ok("meeting", meeting(m));
    }

    synchronized Map<String, Object> deleteMeeting(String auth, long id) {
        Person p = user(auth);
        Meeting m = visibleMeeting(p, id);
        if (m.hostId != p.id) throw new ApiError(403, NOT_ALLOWED, "Only the host may delete the meeting");
        data.meetings.remove(m);
        meetingChanged(m);
        return ok("meeting", meeting(m));
    }

    private Meeting visibleMeeting(Person p, Long id) {
        return data.meetings.stream().filter(m -> id != null && m.id == id && visible(p, m)).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such meeting"));
    }

    private static boolean visible(Person p, Meeting m) {
        return m.companyId == p.companyId && (m.hostId == p.id || m.colleagues.contains(p.id));
    }

    private List<Object> meetingsOf(Person p, long from, long to) {
        return data.meetings.stream().filter(m -> visible(p, m) && m.end > from && m.date < to)
                .sorted(Comparator.comparingLong(m -> m.date)).map(this::meeting).collect(Collectors.toList());
    }

    private Guest guest(long companyId, Long id) {
        return data.meetings.stream().filter(m -> m.companyId == companyId).flatMap(m -> m.guests.stream())
                .filter(g -> id != null && g.id == id).findFirst().orElse(null);
    }

    // ---- vehicles -----------------------------------------------------------------------------

    synchronized Map<String, Object> myVehicles(String auth) {
        return ok("data", vehicles(user(auth)));
    }

    synchronized Map<String, Object> vehicle(String auth, long id) {
        return ok("data", ownVehicle(user(auth), id));
    }

    synchronized Map<String, Object> createVehicle(String auth, Map<String, Object> body) {
        Person p = user(auth);
        String plate = text(body, "licencePlateNumber").trim();
        if (plate.isEmpty()) throw new ApiError(400, INVALID_PARAMS, "No licence plate number");
        if (data.vehicles.stream().anyMatch(v -> v.licencePlateNumber.equalsIgnoreCase(plate))) {
            throw new ApiError(409, EXISTS, "The vehicle exists");
        }
        Vehicle v = addVehicle(p, blank(text(body, "name")) ? plate : text(body, "name"), plate);
        userChanged(p);
        return ok("data", v);
    }

    /** Changes the name and state of the user's vehicle that has the given licence plate number. */
    synchronized Map<String, Object> updateVehicle(String auth, Map<String, Object> body) {
        Person p = user(auth);
        String plate = text(body, "licencePlateNumber").trim();
        Vehicle v = vehicles(p).stream().filter(x -> x.licencePlateNumber.equalsIgnoreCase(plate)).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such vehicle"));
        if (!blank(text(body, "name"))) v.name = text(body, "name");
        if (body.get("active") instanceof Boolean) v.active = (Boolean) body.get("active");
        userChanged(p);
        return ok("data", v);
    }

    synchronized Map<String, Object> deleteVehicle(String auth, long id) {
        Person p = user(auth);
        Vehicle v = ownVehicle(p, id);
        data.vehicles.remove(v);
        userChanged(p);
        return ok("data", v);
    }

    private Vehicle addVehicle(Person p, String name, String plate) {
        Vehicle v = new Vehicle();
        v.id = nextId++;
        v.userId = p.id;
        v.name = name;
        v.licencePlateNumber = plate;
        v.active = true;
        data.vehicles.add(v);
        return v;
    }

    private List<Vehicle> vehicles(Person p) {
        return data.vehicles.stream().filter(v -> v.userId == p.id).collect(Collectors.toList());
    }

    private Vehicle ownVehicle(Person p, long id) {
        return vehicles(p).stream().filter(v -> v.id == id).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such vehicle"));
    }

    // ---- parking ------------------------------------------------------------------------------

    synchronized Map<String, Object> freePlaces(String auth, String date, Long companyId) {
        Person p = user(auth);
        if (companyId != null) sameCompany(p, companyId);
        return ok("freeParkingCount", freePlaces(p.companyId, companyId == null ? 0 : 1, day(date)).size());
    }

    /** Reserves a place for the user (guestId null) or for a guest of one of the company's meetings. */
    synchronized Map<String, Object> reserve(String auth, Map<String, Object> body, boolean forGuest) {
        Person p = user(auth);
        long day = day(text(body, "date"));
        if (day < dayStart(System.currentTimeMillis())) throw new ApiError(400, INVALID_PARAMS, "The day has passed");
        Long guestId = forGuest ? number(body.get("guestId")) : null;
        if (forGuest && guest(p.companyId, guestId) == null) throw new ApiError(404, NOT_FOUND, "No such guest");
        boolean taken = data.reservations.stream().anyMatch(r -> r.active && r.day == day
                && (forGuest ? guestId.equals(r.guestId) : r.guestId == null && r.userId == p.id));
        if (taken) throw new ApiError(409, ALREADY_RESERVED, "Already reserved");
        List<Place> free = freePlaces(p.companyId, forGuest ? 1 : 0, day);
        if (free.isEmpty()) throw new ApiError(409, NO_MORE_PARKING, "No more parking places");
        Reservation r = new Reservation();
        r.id = nextId++;
        r.placeId = free.get(0).id;
        r.userId = p.id;
        r.guestId = guestId;
        r.day = day;
        data.reservations.add(r);
        if (forGuest) meetingsOfGuest(guestId).forEach(this::meetingChanged);
        else userChanged(p);
        return reservation(r);
    }

    synchronized Map<String, Object> myReservations(String auth) {
        Person p = user(auth);
        return ok("data", ownReservations(p).stream().map(this::parkingReservation).collect(Collectors.toList()));
    }

    /** Cancels a reservation that the user made, for themself or for a guest. */
    synchronized Map<String, Object> cancelReservation(String auth, long id) {
        Person p = user(auth);
        Reservation r = data.reservations.stream().filter(x -> x.id == id && x.active && x.userId == p.id).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such reservation"));
        r.active = false;
        if (r.guestId != null) meetingsOfGuest(r.guestId).forEach(this::meetingChanged);
        else userChanged(p);
        return ok();
    }

    private List<Place> freePlaces(long companyId, int type, long day) {
        Set<Long> groups = data.parkingGroups.stream().filter(g -> g.companyId == companyId && g.active && g.type == type)
                .map(g -> g.id).collect(Collectors.toSet());
        return data.places.stream().filter(pl -> groups.contains(pl.parkingGroupId)
                && data.reservations.stream().noneMatch(r -> r.active && r.day == day && r.placeId == pl.id))
                .collect(Collectors.toList());
    }

    private List<Reservation> ownReservations(Person p) {
        long today = dayStart(System.currentTimeMillis());
        return data.reservations.stream().filter(r -> r.active && r.userId == p.id && r.guestId == null && r.day >= today)
                .collect(Collectors.toList());
    }

    private List<Meeting> meetingsOfGuest(long guestId) {
        return data.meetings.stream().filter(m -> m.guests.stream().anyMatch(g -> g.id == guestId)).collect(Collectors.toList());
    }

    private static long day(String date) {
        try {
            return millis(LocalDate.parse(date == null ? "" : date.trim(), DateTimeFormatter.ofPattern("yyyy.MM.dd")));
        } catch (DateTimeParseException e) {
            throw new ApiError(400, INVALID_PARAMS, "The date is not yyyy.MM.dd");
        }
    }

    // ---- work logs, breaks and doors (socket events) ------------------------------------------

    /** The user's open log of one of the statuses: a break's log carries its planned end as checkOut until it ends. */
    private WorkLog open(Person p, int... statuses) {
        long now = System.currentTimeMillis();
        return data.workLogs.stream().filter(w -> w.userId == p.id && (w.checkOut == null || w.statusId == ON_BREAK && w.checkOut > now)
                && java.util.Arrays.stream(statuses).anyMatch(s -> s == w.statusId)).findFirst().orElse(null);
    }

    private void qr(Person p, String token) {
        if (data.sites.stream().noneMatch(s -> s.companyId == p.companyId && token != null && token.equals(s.qrToken))) {
            throw new ApiError(400, CHECK_TOKEN, "Unknown QR code");
        }
    }

    synchronized Map<String, Object> checkIn(Person p, boolean manual, String qrToken) {
        if (!manual) qr(p, qrToken);
        return checkIn(p, manual);
    }

    private Map<String, Object> checkIn(Person p, boolean manual) {
        if (open(p, CHECKED_IN, CHECKED_IN_MANUALLY) != null) throw new ApiError(409, EXISTS, "Already checked in");
        WorkLog w = workLog(p.id, manual ? CHECKED_IN_MANUALLY : CHECKED_IN, System.currentTimeMillis(), manual);
        p.status = null;
        stateChanged(p);
        return workLog(w);
    }

    synchronized Map<String, Object> checkOut(Person p, boolean manual, String qrToken) {
        if (!manual) qr(p, qrToken);
        return checkOut(p, manual);
    }

    private Map<String, Object> checkOut(Person p, boolean manual) {
        WorkLog w = open(p, CHECKED_IN, CHECKED_IN_MANUALLY);
        if (w == null) throw new ApiError(409, NOT_FOUND, "Not checked in");
        long now = System.currentTimeMillis();
        WorkLog pause = open(p, ON_BREAK);
        if (pause != null) pause.checkOut = now;
        p.breakEnds = null;
        w.checkOut = now;
        w.manualCheckOut = manual;
        p.status = null;
        stateChanged(p);
        return workLog(w);
    }

    /** Starts a break of the given milliseconds (the app's break dialog gives them). */
    synchronized Map<String, Object> startBreak(Person p, Long duration) {
        if (duration == null || duration <= 0) throw new ApiError(400, INVALID_PARAMS, "Invalid break duration");
        if (open(p, CHECKED_IN, CHECKED_IN_MANUALLY) == null) throw new ApiError(409, NOT_FOUND, "Not checked in");
        if (open(p, ON_BREAK) != null) throw new ApiError(409, EXISTS, "Already on break");
        long now = System.currentTimeMillis();
        WorkLog w = workLog(p.id, ON_BREAK, now, false);
        p.breakEnds = w.checkOut = now + duration;
        stateChanged(p);
        return map("worklog", workLog(w));
    }

    synchronized Map<String, Object> endBreak(Person p) {
        WorkLog w = open(p, ON_BREAK);
        if (w == null) throw new ApiError(409, NOT_FOUND, "Not on break");
        w.checkOut = System.currentTimeMillis();
        p.breakEnds = null;
        stateChanged(p);
        return map("worklog", workLog(w));
    }

    /** The user's work logs of a year, month (1 to 12) or day, or all of them when none is given. */
    synchronized Map<String, Object> ownWorkLogs(Person p, Map<String, Object> body) {
        Long year = number(body.get("year")), month = number(body.get("month")), day = number(body.get("day"));
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (year != null) {
            try {
                LocalDate start = LocalDate.of(year.intValue(), month == null ? 1 : month.intValue(), day == null ? 1 : day.intValue());
                from = millis(start);
                to = millis(month == null ? start.plusYears(1) : day == null ? start.plusMonths(1) : start.plusDays(1));
            } catch (java.time.DateTimeException e) {
                throw new ApiError(400, INVALID_PARAMS, "Invalid date");
            }
        }
        long f = from, t = to;
        return map("worklogs", data.workLogs.stream().filter(w -> w.userId == p.id && w.checkIn >= f && w.checkIn < t)
                .map(Store::workLog).collect(Collectors.toList()));
    }

    synchronized Map<String, Object> createWorkLog(Person p, Map<String, Object> body) {
        Long checkIn = number(body.get("checkIn")), checkOut = number(body.get("checkOut")), status = number(body.get("statusId"));
        validWorkLog(checkIn, checkOut, status);
        WorkLog w = workLog(p.id, status.intValue(), checkIn, status == CHECKED_IN_MANUALLY);
        w.checkOut = checkOut;
        w.manualCheckOut = w.manualCheckIn;
        w.postCreated = true;
        return map("worklog", workLog(w));
    }

    synchronized Map<String, Object> modifyWorkLog(Person p, Map<String, Object> body) {
        WorkLog w = ownWorkLog(p, number(body.get("id")));
        Long checkIn = number(body.get("checkIn")), checkOut = number(body.get("checkOut")), status = number(body.get("statusId"));
        validWorkLog(checkIn, checkOut == null && w.checkOut == null ? Long.MAX_VALUE : checkOut, status);
        w.checkIn = checkIn;
        w.checkOut = checkOut;
        w.statusId = status.intValue();
        return map("worklog", workLog(w));
    }

    synchronized Map<String, Object> deleteWorkLog(Person p, Map<String, Object> body) {
        WorkLog w = ownWorkLog(p, number(body.get("id")));
        data.workLogs.remove(w);
        stateChanged(p);
        return map("id", w.id);
    }

    private WorkLog ownWorkLog(Person p, Long id) {
        return data.workLogs.stream().filter(w -> id != null && w.id == id && w.userId == p.id).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such work log"));
    }

    private static void validWorkLog(Long checkIn, Long checkOut, Long status) {
        if (checkIn == null || checkOut == null || checkIn >= checkOut || status == null
                || (status != CHECKED_IN && status != CHECKED_IN_MANUALLY && status != ON_BREAK)) {
            throw new ApiError(400, INVALID_PARAMS, "Invalid work log");
        }
    }

    synchronized Map<String, Object> openDoor(Person p, String rfid) {
        Door d = data.doors.stream().filter(x -> x.rfid.equals(rfid)).findFirst()
                .orElseThrow(() -> new ApiError(404, NOT_FOUND, "No such door"));
        if (d.companyId != p.companyId) throw new ApiError(403, DIFFERENT_COMPANY, "The door is another company's");
        if (!p.hasDoors) throw new ApiError(403, NOT_ALLOWED, "The user may not open doors");
        if (open(p, CHECKED_IN_MANUALLY) != null) throw new ApiError(403, DOOR_CANNOT_OPEN, "The user works from home");
        data.doorOpenings.add(map("doorId", d.id, "userId", p.id, "time", System.currentTimeMillis()));
        // The entrance checks a user in and the exit checks them out, with the events of a QR code's check-in or out.
        boolean checkedIn = open(p, CHECKED_IN) != null;
        if (!d.exit && !checkedIn) sockets.toUser(p.id, "checkInWorkerSuccess", checkIn(p, false));
        if (d.exit && checkedIn) sockets.toUser(p.id, "checkOutWorkerSuccess", checkOut(p, false));
        return map("isExit", d.exit);
    }

    // ---- admin changes ------------------------------------------------------------------------

    /** Sets a colleague's state (such as 6, busy); 0 or none gives back the state that their work logs make. */
    synchronized Map<String, Object> setState(Map<String, Object> body) {
        Person p = existing(number(body.get("id")));
        Long status = number(body.get("status"));
        p.status = status == null || status == 0 ? null : status.intValue();
        stateChanged(p);
        return colleague(p);
    }

    synchronized Map<String, Object> setEmergency(Map<String, Object> body) {
        Company c = existingCompany(body);
        c.emergency = Boolean.TRUE.equals(body.get("active"));
        sockets.toCompany(c.id, c.emergency ? "emergencyActivateClient" : "emergencyDeactivateClient");
        return map("id", c.id, "emergency", c.emergency);
    }

    /** Changes the company's fields that the body names (colours, logo, modules ...). */
    synchronized Company changeCompany(Map<String, Object> body) throws IOException {
        Company c = existingCompany(body);
        JSON.readerForUpdating(c).readValue(JSON.writeValueAsBytes(body));
        c.modified = System.currentTimeMillis();
        images.putIfAbsent(c.logo, png(c.primaryColor));
        sockets.toCompany(c.id, "updateCompany");
        return c;
    }

    /** Changes the user's fields that the body names (active, hasDoors, names ...). */
    synchronized Map<String, Object> changeUser(Map<String, Object> body) throws IOException {
        Person p = existing(number(body.get("id")));
        JSON.readerForUpdating(p).readValue(JSON.writeValueAsBytes(body));
        userChanged(p);
        return colleague(p);
    }

    /** Ends the user's sessions: their tokens expire, and open socket connections are refused at their next event. */
    synchronized Map<String, Object> expireSessions(Map<String, Object> body) {
        Person p = existing(number(body.get("id")));
        tokens.values().removeIf(id -> id == p.id);
        return ok();
    }

    /** Adds a message to the company (body without id) or changes one. */
    synchronized Map<String, Object> saveMessage(Map<String, Object> body) {
        Long id = number(body.get("id"));
        Message m = data.messages.stream().filter(x -> id != null && x.id == id).findFirst().orElse(null);
        if (m == null) {
            m = new Message();
            m.id = nextId++;
            m.companyId = existingCompany(body).id;
            long companyId = m.companyId;
            m.createdById = number(body.get("createdBy")) != null ? existing(number(body.get("createdBy"))).id
                    : data.users.stream().filter(u -> u.companyId == companyId).findFirst().orElseThrow().id;
            m.created = System.currentTimeMillis();
            data.messages.add(m);
        }
        if (body.containsKey("title")) m.title = text(body, "title");
        if (body.containsKey("content")) m.content = text(body, "content");
        if (body.containsKey("text")) m.text = text(body, "text");
        m.modified = System.currentTimeMillis();
        sockets.toCompany(m.companyId, "updateMessages");
        return message(m);
    }

    synchronized Map<String, Object> guestArrived(Map<String, Object> body) {
        Long id = number(body.get("guestId"));
        List<Meeting> meetings = id == null ? List.of() : meetingsOfGuest(id);
        if (meetings.isEmpty()) throw new ApiError(404, NOT_FOUND, "No such guest");
        meetings.forEach(m -> m.guests.stream().filter(g -> g.id == id).forEach(g -> g.arrived = !Boolean.FALSE.equals(body.get("arrived"))));
        meetings.forEach(this::meetingChanged);
        return guest(meetings.get(0).guests.stream().filter(g -> g.id == id).findFirst().orElseThrow());
    }

    private Person existing(Long id) {
        Person p = person(id);
        if (p == null) throw new ApiError(404, NOT_FOUND, "No such user");
        return p;
    }

    private Company existingCompany(Map<String, Object> body) {
        Long id = number(body.get("companyId"));
        Company c = id == null ? data.companies.get(0) : company(id);
        if (c == null) throw new ApiError(404, NOT_FOUND, "No such company");
        return c;
    }

    // ---- pushed events ------------------------------------------------------------------------

    private void stateChanged(Person p) {
        sockets.toCompany(p.companyId, "updateColleagues", map("id", p.id, "status", status(p)));
    }

    private void userChanged(Person p) {
        sockets.toCompany(p.companyId, "updateUsers", map("userId", p.id));
    }

    private void meetingChanged(Meeting m) {
        sockets.toUser(m.hostId, "updateMeetings");
        m.colleagues.forEach(id -> sockets.toUser(id, "updateMeetings"));
    }

    // ---- answers, in the shapes of the app's data classes -------------------------------------

    private int status(Person p) {
        if (p.status != null) return p.status;
        if (open(p, ON_BREAK) != null) return ON_BREAK;
        WorkLog w = open(p, CHECKED_IN, CHECKED_IN_MANUALLY);
        if (w != null) return w.statusId;
        long now = System.currentTimeMillis();
        if (p.awayFrom != null && p.awayTo != null && now >= p.awayFrom && now <= p.awayTo) return ABSENCE;
        return CHECKED_OUT;
    }

    private Map<String, Object> userResponse(Person p, String token) {
        long today = dayStart(System.currentTimeMillis());
        Map<String, Object> user = map("id", p.id, "email", p.email, "firstName", p.firstName, "lastName", p.lastName,
                "filename", p.filename, "position", p.position, "phoneNumber", p.phoneNumber, "company", company(p.companyId),
                "companyId", p.companyId, "active", p.active, "lastLogin", p.lastLogin, "completeProfile", p.completeProfile,
                "hasDoors", p.hasDoors, "awayFrom", p.awayFrom, "awayTo", p.awayTo,
                "workLogs", data.workLogs.stream().filter(w -> w.userId == p.id && (w.checkOut == null || w.checkIn >= today))
                        .map(Store::workLog).collect(Collectors.toList()));
        return ok("user", user, "vehicles", vehicles(p),
                "reservations", ownReservations(p).stream().map(this::reservation).collect(Collectors.toList()),
                "parkingModuleStatus", company(p.companyId).parkingModuleStatus, "accessToken", token);
    }

    private Map<String, Object> colleague(Person p) {
        return map("id", p.id, "firstName", p.firstName, "lastName", p.lastName, "position", p.position, "status", status(p),
                "email", p.email, "phoneNumber", p.phoneNumber, "filename", p.filename, "deleted", p.deleted,
                "breakEnds", p.breakEnds, "awayTo", p.awayTo);
    }

    private static Map<String, Object> workLog(WorkLog w) {
        return map("id", w.id, "statusId", w.statusId, "checkIn", w.checkIn, "checkOut", w.checkOut,
                "isManualCheckIn", w.manualCheckIn, "isManualCheckOut", w.manualCheckOut, "isPostCreatedWorklog", w.postCreated);
    }

    private Map<String, Object> message(Message m) {
        return map("id", m.id, "created", m.created, "modified", m.modified, "title", m.title, "content", m.content,
                "text", m.text, "companyId", m.companyId, "createdBy", colleague(person(m.createdById)));
    }

    private Map<String, Object> meeting(Meeting m) {
        return map("id", m.id, "date", m.date, "end", m.end, "created", m.created, "companyId", m.companyId,
                "hostId", m.hostId, "title", m.title, "message", m.message, "comment", m.comment, "manual", m.manual,
                "guests", m.guests.stream().map(this::guest).collect(Collectors.toList()),
                "colleagues", m.colleagues.stream().map(id -> colleague(person(id))).collect(Collectors.toList()),
                "userInvites", List.of(),
                "address", data.sites.stream().filter(s -> s.id == m.addressId).findFirst().orElse(null));
    }

    private Map<String, Object> guest(Guest g) {
        return map("id", g.id, "firstName", g.firstName, "lastName", g.lastName, "email", g.email,
                "representedCompany", g.representedCompany, "comment", g.comment, "arrived", g.arrived,
                "reservations", data.reservations.stream().filter(r -> r.active && Long.valueOf(g.id).equals(r.guestId))
                        .map(this::reservation).collect(Collectors.toList()));
    }

    private List<Site> sites(long companyId) {
        return data.sites.stream().filter(s -> s.companyId == companyId).collect(Collectors.toList());
    }

    private Place place(long id) {
        return data.places.stream().filter(p -> p.id == id).findFirst().orElseThrow();
    }

    /** A reservation as the app's Reservation: its date in seconds. */
    private Map<String, Object> reservation(Reservation r) {
        return ok("reservationId", r.id, "parkingPlace", place(r.placeId).name, "date", r.day / 1000);
    }

    /** A reservation as the app's ParkingReservation, with its place and the place's group. */
    private Map<String, Object> parkingReservation(Reservation r) {
        Place pl = place(r.placeId);
        ParkingGroup g = data.parkingGroups.stream().filter(x -> x.id == pl.parkingGroupId).findFirst().orElseThrow();
        return map("id", r.id, "from", r.day, "to", r.day + DAY - 1, "active", r.active, "userId", r.userId,
                "guestId", r.guestId, "parking", map("id", pl.id, "name", pl.name, "isUsed", true,
                        "parkingGroupId", g.id, "vehicleId", null, "parkingGroup", g));
    }

    /** One page (from 1) of a list, or all of it for page -1. */
    private static Map<String, Object> page(List<Object> all, int page, String key) {
        if (page == -1) return ok("currentPage", 1, "totalPages", 1, key, all);
        if (page < 1) throw new ApiError(400, INVALID_PARAMS, "Invalid page");
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return ok("currentPage", page, "totalPages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                key, all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- small helpers ------------------------------------------------------------------------

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** A successful answer: the fields of the app's BaseResponse (code 0), then the given ones. */
    static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> map = map("code", 0, "error", "");
        map.putAll(map(keysAndValues));
        return map;
    }

    private void sameCompany(Person p, long companyId) {
        if (p.companyId != companyId) throw new ApiError(403, DIFFERENT_COMPANY, "Another company");
    }

    static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (value == null) throw new ApiError(400, INVALID_PARAMS, "Missing " + key);
        return String.valueOf(value);
    }

    static Long number(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        if (value == null || String.valueOf(value).isBlank()) return null;
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, INVALID_PARAMS, "Not a number: " + value);
        }
    }

    private static List<?> list(Object value) {
        if (value == null) return List.of();
        if (!(value instanceof List)) throw new ApiError(400, INVALID_PARAMS, "Not a list: " + value);
        return (List<?>) value;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static long dayStart(long millis) {
        return millis(java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
