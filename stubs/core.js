// The stand-in server's core (a plain stand-in: the real dispatch back end commands drivers'
// devices). It holds everything in memory; the modules beside it add REST routes and socket
// events to `rest` and `events`, and answer from what they are sent and what `db` holds.
const db = {
  fleets: {},      // fleetId -> { active }
  users: {},       // userId -> user profile as the app stores it
  phones: {},      // phone -> { code, userId }
  bookings: {},    // bookId -> booking, with userId
  nextBookId: 1001,
};
const rest = {};   // 'GET /path' or 'POST /path' -> (params, request) => reply object
const events = {}; // socket event -> (data, userId) => reply object, emitted back on the same event
const sockets = {}; // userId -> set of connected sockets

// The time now as the app reads times, "yyyy-MM-dd HH:mm" (UTC).
const now = () => new Date().toISOString().slice(0, 16).replace('T', ' ');

function push(userId, event, data) {
  for (const socket of sockets[userId] || []) socket.emit(event, data);
  console.log(`push ${event} to ${userId}: ${JSON.stringify(data)}`);
}

module.exports = { db, rest, events, sockets, push, now };
